// Stand-in for PageIndicatorView's IndicatorModel (not served): the dot count, the selected
// dot and the animation type.
package model;

public class IndicatorModel {

    public int count;
    public int selectedPosition;
    public zb.a_2 animationType = zb.a_2.NONE;
}
