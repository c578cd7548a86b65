package com.tech.game.Hencatch;

public final class R
{
	public static final class attr
	{}

	public static final class drawable
	{
		public static final int a05 = 0x7f020000;
		public static final int a06 = 0x7f020001;
		public static final int a07 = 0x7f020002;
		public static final int backde = 0x7f020003;
		public static final int bakcse = 0x7f020004;
		public static final int bc0 = 0x7f020005;
		public static final int bc1 = 0x7f020006;
		public static final int bc2 = 0x7f020007;
		public static final int bc3 = 0x7f020008;
		public static final int bc4 = 0x7f020009;
		public static final int bc5 = 0x7f02000a;
		public static final int bc6 = 0x7f02000b;
		public static final int bestscore = 0x7f02000c;
		public static final int c0 = 0x7f02000d;
		public static final int c1 = 0x7f02000e;
		public static final int c2 = 0x7f02000f;
		public static final int c3 = 0x7f020010;
		public static final int c4 = 0x7f020011;
		public static final int c5 = 0x7f020012;
		public static final int c6 = 0x7f020013;
		public static final int ch0 = 0x7f020014;
		public static final int ch1 = 0x7f020015;
		public static final int ch2 = 0x7f020016;
		public static final int ch3 = 0x7f020017;
		public static final int ch4 = 0x7f020018;
		public static final int ch5 = 0x7f020019;
		public static final int ch6 = 0x7f02001a;
		public static final int exitde = 0x7f02001b;
		public static final int exitse = 0x7f02001c;
		public static final int gamexback = 0x7f02001d;
		public static final int h0 = 0x7f02001e;
		public static final int h1 = 0x7f02001f;
		public static final int h2 = 0x7f020020;
		public static final int h3 = 0x7f020021;
		public static final int h4 = 0x7f020022;
		public static final int highscore = 0x7f020023;
		public static final int icon = 0x7f020024;
		public static final int mano = 0x7f020025;
		public static final int menu = 0x7f020026;
		public static final int menubox = 0x7f020027;
		public static final int optionsde = 0x7f020028;
		public static final int optionsse = 0x7f020029;
		public static final int panle = 0x7f02002a;
		public static final int playde = 0x7f02002b;
		public static final int playse = 0x7f02002c;
		public static final int soundoff = 0x7f02002d;
		public static final int soundon = 0x7f02002e;
		public static final int soundonse = 0x7f02002f;
		public static final int splash = 0x7f020030;
		public static final int ssbgsound = 0x7f020031;
		public static final int sscatch = 0x7f020032;
		public static final int sshoot = 0x7f020033;
		public static final int start = 0x7f020034;
		public static final int tokri = 0x7f020035;
		public static final int tutorial = 0x7f020036;
		public static final int tutorialde = 0x7f020037;
		public static final int tutorialse = 0x7f020038;
	}

	public static final class id
	{
		public static final int addgame = 0x7f050001;
		public static final int addmain = 0x7f050003;
		public static final int framlay = 0x7f050000;
		public static final int home_layout = 0x7f050005;
		public static final int sp1 = 0x7f050004;
		public static final int sp2 = 0x7f050002;
		public static final int spimg = 0x7f050006;
	}

	public static final class layout
	{
		public static final int game = 0x7f030000;
		public static final int main = 0x7f030001;
	}

	public static final class string
	{
		public static final int app_name = 0x7f040001;
		public static final int hello = 0x7f040000;
	}
}
