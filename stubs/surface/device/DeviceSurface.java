// Stand-in for the device's drawing surface, which Robolectric does not have: a shadow of
// android.view.SurfaceView whose holder keeps the callbacks that the view adds, lends a Canvas on a
// Bitmap of the screen's size from lockCanvas(), or null while the surface is lost, as a device's does,
// and keeps the last frame posted.
package device;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowSurfaceView
{
	private final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder()
	{
		return holder;
	}

	public static class Holder implements SurfaceHolder
	{
		public final List<Callback> callbacks = new CopyOnWriteArrayList<>();
		private Bitmap drawing;
		private volatile Bitmap frame;
		private volatile int posted;
		/** While set, the surface is gone and lockCanvas() returns null. */
		public volatile boolean lost;

		/** The last frame posted, or null before the first. */
		public Bitmap frame() { return frame; }

		/** How many frames have been posted. */
		public int posted() { return posted; }

		public Rect getSurfaceFrame()
		{
			return new Rect(0, 0, Resources.getSystem().getDisplayMetrics().widthPixels,
					Resources.getSystem().getDisplayMetrics().heightPixels);
		}

		public Canvas lockCanvas()
		{
			if (lost)
				return null;
			Rect r = getSurfaceFrame();
			drawing = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
			return new Canvas(drawing);
		}

		public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }

		public void unlockCanvasAndPost(Canvas canvas)
		{
			frame = drawing;
			posted++;
		}

		public void addCallback(Callback callback) { callbacks.add(callback); }
		public void removeCallback(Callback callback) { callbacks.remove(callback); }
		public boolean isCreating() { return false; }
		public void setType(int type) {}
		public void setFixedSize(int width, int height) {}
		public void setSizeFromLayout() {}
		public void setFormat(int format) {}
		public void setKeepScreenOn(boolean screenOn) {}
		public Surface getSurface() { return null; }
	}
}
