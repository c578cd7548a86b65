package com.tech.game.Hencatch;

/**
 * Every arithmetic method here changes this vector in place and returns it, the Get* transforms
 * included, so copy it first if the original value is still needed.
 */
public class Vector2D {

	float DBL_MAX = Float.MAX_VALUE;

	/** デカルトの座標 */
	public float x, y;

	Vector2D() {
		x = 0.0f;
		y = 0.0f;
	}

	/**
	 * デカルトの座標から作成
	 * 
	 * @param X
	 *            Xの座標
	 * @param Y
	 *            Yの座標
	 */
	Vector2D(float X, float Y) {
		x = X;
		y = Y;
	}

	/**
	 * ベクトルをポーラーの座標で作成する
	 * 
	 * @param X
	 *            Xの座標
	 * @param Y
	 *            Yの座標
	 * @param l
	 *            半径
	 * @param a
	 *            角度
	 */
	Vector2D(float X, float Y, float l, float a) {
		// Angles are in radians because Math.cos and Math.sin take radians.
		x = (float) (X + l * Math.cos(a));
		y = (float) (Y + l * Math.sin(a));
	}

	/**
	 * 作成する
	 * 
	 * @param v
	 *            もとの座標
	 * @param l
	 *            半径
	 * @param a
	 *            角度
	 */
	Vector2D(Vector2D v, float l, float a) {
		x = (float) (v.x + l * Math.cos(a));
		y = (float) (v.y + l * Math.sin(a));
	}

	/**
	 * 指定されたオブジェクトを加算する
	 * 
	 * @param other
	 *            加算するオブジェクト
	 * @return 自分自身
	 */
	Vector2D add(Vector2D other) {
		x += other.x;
		y += other.y;
		return this;
	}

	/**
	 * 指定されたオブジェクトを減算する
	 * 
	 * @param other
	 *            減算するオブジェクト
	 * @return 自分自身
	 */
	Vector2D sub(Vector2D other) {
		x -= other.x;
		y -= other.y;
		return this;
	}

	/**
	 * 指定されたオブジェクトを乗算する
	 * 
	 * @param l
	 *            乗算するオブジェクト
	 * @return 自分自身
	 */
	Vector2D multiply(float l) {
		x *= l;
		y *= l;
		return this;
	}

	/**
	 * 指定されたオブジェクトを足す
	 * 
	 * @param other
	 *            加えたいオブジェクト
	 * @return 自分自身
	 */
	Vector2D pluseEq(Vector2D other) {
		x += other.x;
		y += other.y;
		return this;
	}

	/**
	 * 指定されたオブジェクトを引く
	 * 
	 * @param other
	 *            引きたいオブジェクト
	 * @return 自分自身
	 */
	Vector2D subEq(Vector2D other) {
		x -= other.x;
		y -= other.y;
		return this;
	}

	/**
	 * 指定された全長をかける
	 * 
	 * @param l
	 *            かけたい全長
	 * @return 自分自身
	 */
	Vector2D multiEq(float l) {
		x *= l;
		y *= l;
		return this;
	}

	/**
	 * 符号を変える
	 * 
	 * @return 自分自身
	 */
	Vector2D signchange() {
		x *= -1.0f;
		y *= -1.0f;
		return this;
	}

	/**
	 * ==を指定する
	 * 
	 * @param other
	 *            比較する座標
	 * @return boolean
	 */
	boolean EqEq(Vector2D other) {
		// The comparison is exact, so values that differ only by rounding are unequal.
		return ((x == other.x) && (y == other.y));
	}

	/**
	 * !=を指定する
	 * 
	 * @param other
	 *            比較する座標
	 * @return boolean
	 */
	boolean notEq(Vector2D other) {
		return ((x != other.x) || (y != other.y));
	}

	/**
	 * Xの座標を指定する
	 * 
	 * @param X
	 *            指定する座標
	 */
	void SetX(float X) {
		x = X;
	}

	/**
	 * Yの座標を指定する
	 * 
	 * @param Y
	 *            指定する座標
	 */
	void SetY(float Y) {
		y = Y;
	}

	/**
	 * 長さと角度を指定する
	 * 
	 * @param l
	 *            長さ
	 * @param a
	 *            角度
	 */
	void SetPolarCoordinates(float l, float a) {
		x = (float) (l * Math.cos(a));
		y = (float) (l * Math.sin(a));
	}

	/**
	 * 長さを指定する
	 * 
	 * @param l
	 *            長さ
	 */
	void SetLength(float l) {
		// Through normalise, a zero vector ends up as (0, l).
		normalise();
		multiEq(l);
	}

	/**
	 * 角度を指定する
	 * 
	 * @param a
	 *            角度
	 */
	void SetAngle(float a) {
		float l = GetLength();
		x = (float) (0.0 + l * Math.cos(a));
		y = (float) (0.0 + l * Math.sin(a));
	}

	/**
	 * 座標を指定する
	 * 
	 * @param X
	 *            X座標
	 * @param Y
	 *            Y座標
	 */
	void SetCartesian(float X, float Y) {
		x = X;
		y = Y;
	}

	/**
	 * 正規化
	 */
	void normalise() {
		// A zero vector has no direction, so it becomes (0, 1) instead of dividing by a zero
		// length.
		if (((x == 0.0) && (y == 0.0))) {
			y = 1.0f;
		} else {
			// The length is computed once before the loop over x and y, so both are scaled by the
			// same factor, e.g. (3, 4) becomes (0.6, 0.8).
			float invLength = 1.0f / GetLength();
			x *= invLength;
			y *= invLength;
		}
	}

	float GetLength() {
		return (float) Math.sqrt(GetLengthSquared());
	}

	/**
	 * 回転させる
	 * 
	 * @param a
	 *            回転させたい角度
	 */
	void rotate(float a) {
		float m1 = (float) Math.cos(a);
		float m2 = (float) Math.sin(a);
		// The old x is saved because x is overwritten before y is computed; rotating (1, 0) by π/2
		// gives about (0, 1).
		float oldX = x;
		x = x * m1 - y * m2;
		y = y * m1 + oldX * m2;
	}

	/**
	 * 回転する関数
	 * 
	 * @param a
	 *            回転させたい角度
	 * @return 自分自身
	 */
	Vector2D rotation(float a) {
		float m1 = (float) Math.cos(a);
		float m2 = (float) Math.sin(a);
		float oldX = x;
		x = x * m1 - y * m2;
		y = y * m1 + oldX * m2;
		return this;
	}

	/**
	 * X座標の取得
	 * 
	 * @return X座標
	 */
	float GetX() {
		return x;
	}

	float GetY() {
		return y;
	}

	/**
	 * 長さの二乗を取得する
	 * 
	 * @return 長さの二乗
	 */
	float GetLengthSquared() {
		return x * x + y * y;
	}

	/**
	 * 角度を取得する
	 * 
	 * @return 角度
	 */
	float GetAngle() {
		// This branch avoids dividing by zero and gives π/2 for y of zero or more and -π/2 below
		// zero.
		if (this.x == 0.0f) {
			return (y >= 0.0f) ? (float) Math.PI / 2.0f
					: (float) (-Math.PI / 2.0);
		} else if (x > 0.0f) {
			return (float) Math.atan(y / x);
		} else {
			// Adding π covers negative x, so results lie in (-π/2, 3π/2]; (-1, -1) gives 5π/4.
			return (float) (Math.atan(y / x) + Math.PI);
		}
	}

	/**
	 * 傾きを取得する
	 * 
	 * @return 傾き
	 */
	float GetGradient() {
		return (x == 0.0f) ? DBL_MAX : y / x;

	}

	/**
	 * 垂直のベクトルを取得する
	 * 
	 * @return 垂直のベクトル
	 */
	Vector2D GetPerpendicular() {
		// This turns the vector a quarter turn counterclockwise, so (1, 0) becomes (0, 1).
		float oldX = x;
		x = -y;
		y = oldX;
		return this;
	}

	/**
	 * 逆向きベクトルを取得する
	 * 
	 * @return 逆向きベクトル
	 */
	Vector2D GetReciprocal() {
		x = -x;
		y = -y;
		return this;
	}

	/**
	 * ベクトルの正規化を取得
	 * 
	 * @return ベクトルの正規化
	 */
	Vector2D GetNormalised() {
		if (((x == 0.0) && (y == 0.0))) {
			x = 0.0f;
			y = 1.0f;
		} else {
			float invLength = 1.0f / GetLength();
			x *= invLength;
			y *= invLength;
		}
		return this;
	}

	/**
	 * ベクトルの内積を取得
	 * 
	 * @return ベクトルの内積
	 */
	float dot(Vector2D other) {
		return (x * other.x + y * other.y);
	}
}
