/*
 * Holds int arrays, each paired with index constants that name positions in that array. For
 * example, MaterialDrawerTheme_materialDrawerStyle = 1 selects the second entry of
 * MaterialDrawerTheme. The constants are declared out of order but cover every position.
 * SliderView has eight entries indexed 0 to 7, Theme has two, AccountHeaderView has four, and
 * BezelImageView has three. Code reading values by these indexes depends on each array keeping its
 * order, so a change to an array must shift its matching constants too.
 */
package unnamed;

public abstract class MaterialDrawerStyleable {
   public static final int[] MaterialDrawerSliderView = new int[]{2130969458, 2130969460, 2130969466, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472};
   public static final int MaterialDrawerSliderView_materialDrawerDividerColor = 1;
   public static final int MaterialDrawerSliderView_materialDrawerInsetForeground = 2;
   public static final int MaterialDrawerSliderView_materialDrawerPrimaryIcon = 3;
   public static final int MaterialDrawerSliderView_materialDrawerPrimaryText = 4;
   public static final int MaterialDrawerSliderView_materialDrawerSecondaryIcon = 5;
   public static final int MaterialDrawerSliderView_materialDrawerSecondaryText = 6;
   public static final int MaterialDrawerSliderView_materialDrawerSelectedBackgroundColor = 7;
   public static final int MaterialDrawerSliderView_materialDrawerBackground = 0;
   public static final int[] MaterialDrawerTheme = new int[]{2130969465, 2130969474};
   public static final int MaterialDrawerTheme_materialDrawerStyle = 1;
   public static final int MaterialDrawerTheme_materialDrawerHeaderStyle = 0;
   public static final int[] AccountHeaderView = new int[]{2130969459, 2130969462, 2130969463, 2130969464};
   public static final int AccountHeaderView_materialDrawerHeaderLayout = 1;
   public static final int AccountHeaderView_materialDrawerHeaderSelectionText = 3;
   public static final int AccountHeaderView_materialDrawerHeaderSelectionSubtext = 2;
   public static final int AccountHeaderView_materialDrawerCompactStyle = 0;
   public static final int[] BezelImageView = new int[]{2130969461, 2130969467, 2130969473};
   public static final int BezelImageView_materialDrawerDrawCircularShadow = 0;
   public static final int BezelImageView_materialDrawerMaskDrawable = 1;
   public static final int BezelImageView_materialDrawerSelectorOnPress = 2;
}
