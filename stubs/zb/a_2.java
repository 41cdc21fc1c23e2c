// Stand-in for PageIndicatorView's AnimationType (com.romandanylyk:pageindicatorview, not
// served), spelled zb.a_2 as the code calls it: NONE moves the selection at once, THIN_WORM
// stretches a thin bar from the old dot to the new one.
package zb;

public enum a_2 {
    NONE, THIN_WORM
}
