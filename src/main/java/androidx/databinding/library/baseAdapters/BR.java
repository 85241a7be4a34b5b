package androidx.databinding.library.baseAdapters;

/**
 * The variable ids as the app build numbers them; the same as com.wm.mxm.BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int childrenBean = 1;

  public static final int descriptionBean = 2;

  public static final int focusable = 3;

  public static final int image = 4;

  public static final int item = 5;

  public static final int title_num = 6;

  public static final int userBean = 7;

  public static final int visibility = 8;
}
