/*
 * Static fields keep their values across activities until the process ends, not just while one
 * screen is open. For that reason Screens.start resets message and fontSize before each test, so
 * that every run behaves like a fresh process.
 */
package com.obreno.tanzemanbar;

/**
 * Static state shared between the screens, which start each other without Intent extras.
 */
public class Variable {
	/** Which list ShowMessage / ShowFormatMessage shows: 0 category, 1 favourites, 2 removed, 4 search. */
	public static int fr;
	public static int iconPos;
	public static int catID;
	public static String catName;
	public static int subcatID;
	public static String subcatName;
	public static String SearchText;
	public static int isPay;
	public static int fontSize;
	/**
	 * Index into fonts below. In SideMenuTest, choosing the third font button stores 2, and the
	 * message lists then use fonts[2], BHoma.ttf.
	 */
	public static int fontFamily;
	/** 2 keeps removed messages visible in a list, so they can be restored. */
	public static int message;
	/** Message ids in list order: MessageID[i] is the id of row i. */
	public static int[] MessageID;

	/** Grid icons by position; at least as many as the format and subject rows. */
	public static int[] formatIcon = { R.drawable.format_1, R.drawable.format_2,
			R.drawable.format_3 };
	public static int[] SubjectIcon = { R.drawable.subject_1, R.drawable.subject_2,
			R.drawable.subject_3, R.drawable.subject_4 };

	/** Font files in assets, indexed by the font family stored in the settings (0..9). */
	public static String[] fonts = { "fa.ttf", "BFarnaz.ttf", "BHoma.ttf", "BKoodkBd.ttf",
			"BMitra.ttf", "BMitraBd.ttf", "BTitrBd.ttf", "byekan.ttf", "Far_DastNevis.otf",
			"Far_khodkar.ttf" };
}
