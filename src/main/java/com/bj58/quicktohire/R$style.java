/*
 * Holds one public static final int constant per named style, so other code can pass a style by
 * name instead of by raw number. The class has no methods and no instance state; the constants are
 * its whole surface. Callers read them as plain values, and each one is a compile-time constant,
 * so javac copies its value into every class that uses it. Declaration order and numeric order
 * differ throughout, so a name is the only reliable key; two names that sit side by side here can
 * hold values far apart.
 */
package com.bj58.quicktohire;

/**
 * Declared final and given only static fields, so nothing here changes at run time. Because every
 * field is a constant expression, a referencing class compiles the literal value into its own
 * bytecode. Editing a value here therefore has no effect on already-compiled callers until they
 * are rebuilt. It also lets any of these names appear as a case label in a switch. Every value is
 * a positive int just above 2.13 billion, well below Integer.MAX_VALUE, so signed comparison and
 * widening to long keep the same order and value.
 */
public final class R$style {
    /**
     * The AlertDialog and Animation entries take consecutive values 2131230836 to 2131230843 in
     * declaration order. That one-step pattern is a property of these eight lines only and must
     * not be extended by arithmetic. For example, the next declared name,
     * Base_DialogWindowTitleBackground_AppCompat, is 2131230845, not 2131230844. Code that needs
     * one of these styles should name the constant directly.
     */
    public static final int AlertDialog_AppCompat = 2131230836;
    public static final int AlertDialog_AppCompat_Light = 2131230837;
    public static final int Animation_AppCompat_Dialog = 2131230838;
    public static final int Animation_AppCompat_DropDownUp = 2131230839;
    public static final int Base_AlertDialog_AppCompat = 2131230840;
    public static final int Base_AlertDialog_AppCompat_Light = 2131230841;
    public static final int Base_Animation_AppCompat_Dialog = 2131230842;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131230843;
    /**
     * The two DialogWindowTitle entries are listed in the opposite order to their values. The
     * Background variant, declared first, is 2131230845, and the plain title declared after it is
     * 2131230844. Anything that walks these fields in source order and assumes rising values would
     * get these two backwards.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131230845;
    public static final int Base_DialogWindowTitle_AppCompat = 2131230844;
    /**
     * Most Base_TextAppearance_AppCompat values rise by one in source order, from 2131230767 at
     * this line. Some declared in the middle break the run. Button is 2131230745, between Body2 at
     * 2131230769 and Caption at 2131230770. The Inverse variants fall in the 2131230724 to
     * 2131230729 range. So a style's position in this list says nothing about its numeric
     * neighbours.
     */
    public static final int Base_TextAppearance_AppCompat = 2131230767;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131230768;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131230769;
    public static final int Base_TextAppearance_AppCompat_Button = 2131230745;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131230770;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131230771;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131230772;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131230773;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131230774;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131230775;
    /**
     * The Inverse, Large_Inverse, Medium_Inverse, Small_Inverse, Subhead_Inverse and Title_Inverse
     * entries take values 2131230724 through 2131230729. Each is its own field, distinct from the
     * non-Inverse style of the same base name. For example, Base_TextAppearance_AppCompat_Large is
     * 2131230776 while its Inverse is 2131230725, so swapping them still compiles but selects the
     * other style.
     */
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131230724;
    public static final int Base_TextAppearance_AppCompat_Large = 2131230776;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131230725;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230777;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230778;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131230779;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131230726;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131230780;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131230846;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131230781;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131230782;
    public static final int Base_TextAppearance_AppCompat_Small = 2131230783;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131230727;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131230784;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131230728;
    public static final int Base_TextAppearance_AppCompat_Title = 2131230785;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131230729;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230786;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230787;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230788;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230789;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230790;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230791;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230792;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131230847;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230793;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230794;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131230795;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131230796;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230848;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230797;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131230798;
    /**
     * The Base_ThemeOverlay entries, 2131230857 to 2131230861, are separate constants from the
     * public ThemeOverlay_AppCompat entries further down, which run from 2131230970 to 2131230974.
     * Referring to the Base_ form where the other was meant type-checks, since both are plain
     * ints. Only the value differs.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131230857;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131230858;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131230859;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131230860;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131230861;
    /**
     * The Base_Theme values are scattered: Base_Theme_AppCompat is 2131230799, DialogWhenLarge is
     * 2131230722, Dialog is 2131230730, and Dialog_Alert is 2131230850. The Light variants follow
     * the same spread, for instance Light_DialogWhenLarge at 2131230723. Any table that maps these
     * ints back to names has to be built from the fields themselves, not from a start value and an
     * offset.
     */
    public static final int Base_Theme_AppCompat = 2131230799;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131230849;
    public static final int Base_Theme_AppCompat_Dialog = 2131230730;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131230722;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131230850;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131230851;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131230852;
    public static final int Base_Theme_AppCompat_Light = 2131230800;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131230853;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131230731;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131230723;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131230854;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131230855;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131230856;
    /**
     * The Base_V prefixed names are used exactly as written and are not related to each other by
     * any rule in this class. Base_V11 dialogs are 2131230732 and 2131230733, Base_V12 widgets are
     * 2131230741 and 2131230742, Base_V21 themes run 2131230801 to 2131230804, and Base_V7 entries
     * run 2131230862 to 2131230867.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131230732;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131230733;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131230741;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131230742;
    public static final int Base_V21_Theme_AppCompat = 2131230801;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131230802;
    public static final int Base_V21_Theme_AppCompat_Light = 2131230803;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131230804;
    public static final int Base_V7_Theme_AppCompat = 2131230862;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131230863;
    public static final int Base_V7_Theme_AppCompat_Light = 2131230864;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131230865;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131230866;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131230867;
    /**
     * The Base_Widget_AppCompat ActionBar entries mix two value runs. ActionBar, Solid and TabBar
     * are 2131230868 to 2131230870, while TabText and TabView are 2131230805 and 2131230806.
     * ActionButton and its variants continue at 2131230807 to 2131230809. A name sharing a prefix
     * does not imply a nearby value.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131230868;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131230869;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131230870;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131230805;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131230806;
    public static final int Base_Widget_AppCompat_ActionButton = 2131230807;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131230808;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131230809;
    public static final int Base_Widget_AppCompat_ActionMode = 2131230871;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131230872;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131230743;
    public static final int Base_Widget_AppCompat_Button = 2131230810;
    /**
     * ButtonBar and ButtonBar_AlertDialog are distinct from Button_ButtonBar_AlertDialog two lines
     * below, despite the overlapping words. Their values are 2131230814, 2131230874 and 2131230873
     * respectively. Passing one where another is expected compiles, so the exact name is the only
     * check.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131230814;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131230874;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131230811;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131230812;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131230873;
    public static final int Base_Widget_AppCompat_Button_Small = 2131230813;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131230815;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131230816;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131230875;
    /**
     * Base_Widget_AppCompat_DrawerArrowToggle holds 2131230720, the smallest value in this class.
     * Its Common variant on the next line is 2131230876, far from it, so the two names cannot be
     * derived from one another.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131230720;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131230876;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131230817;
    public static final int Base_Widget_AppCompat_EditText = 2131230744;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131230877;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131230878;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131230879;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131230818;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131230819;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131230820;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131230821;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131230822;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131230823;
    public static final int Base_Widget_AppCompat_ListView = 2131230824;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131230825;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131230826;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131230827;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131230828;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131230880;
    /**
     * The ProgressBar and Spinner base styles sit in a low run, with ProgressBar at 2131230734,
     * Horizontal at 2131230735 and Spinner at 2131230736. The Spinner variants declared after them
     * jump to 2131230830 and 2131230831. A change to one of these names leaves the others
     * untouched.
     */
    public static final int Base_Widget_AppCompat_ProgressBar = 2131230734;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131230735;
    public static final int Base_Widget_AppCompat_RatingBar = 2131230829;
    public static final int Base_Widget_AppCompat_SearchView = 2131230881;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131230882;
    public static final int Base_Widget_AppCompat_Spinner = 2131230736;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131230830;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131230831;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131230832;
    public static final int Base_Widget_AppCompat_Toolbar = 2131230883;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131230833;
    public static final int Base_Widget_Design_TabLayout = 2131230884;
    /**
     * From BaseAppTheme onward the names are no longer AppCompat or Design forms, and the values
     * rise by exactly one per line from 2131230885 through MyDialogStyle at 2131230902. Names in
     * this stretch mix capitalisation styles and are used as they stand.
     */
    public static final int BaseAppTheme = 2131230885;
    public static final int BottonDialogForActivity = 2131230886;
    public static final int Bubble_TextAppearance_Dark = 2131230887;
    public static final int Bubble_TextAppearance_Light = 2131230888;
    public static final int CardView = 2131230889;
    public static final int CardView_Dark = 2131230890;
    public static final int CardView_Light = 2131230891;
    /**
     * ChatDialogStyle here, at 2131230892, and chatDialogStyle further down, at 2131231057, are
     * two separate fields. Java identifiers are case-sensitive, so a reference that gets the first
     * letter's case wrong still compiles and silently picks the other value.
     */
    public static final int ChatDialogStyle = 2131230892;
    public static final int ClusterIcon_TextAppearance = 2131230893;
    /**
     * The GridPasswordView entries, 2131230894 to 2131230897, are four independent constants. The
     * suffixed names Divider, EditText and TextView are not nested members of GridPasswordView;
     * each is a top-level field whose name only contains the underscore.
     */
    public static final int GridPasswordView = 2131230894;
    public static final int GridPasswordView_Divider = 2131230895;
    public static final int GridPasswordView_EditText = 2131230896;
    public static final int GridPasswordView_TextView = 2131230897;
    public static final int Line = 2131230898;
    public static final int MainAppTheme = 2131230899;
    public static final int MenuTextStyle = 2131230900;
    public static final int MyActivityDialogStyle = 2131230901;
    public static final int MyDialogStyle = 2131230902;
    /**
     * The Platform entries again straddle value runs. Platform_AppCompat and its Light form are
     * 2131230737 and 2131230738, the ThemeOverlay forms are 2131230834 and 2131230835, V11 is
     * 2131230739 and 2131230740, and V14 is 2131230746 and 2131230747. None of these follow from
     * the others by arithmetic.
     */
    public static final int Platform_AppCompat = 2131230737;
    public static final int Platform_AppCompat_Light = 2131230738;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131230834;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131230835;
    public static final int Platform_V11_AppCompat = 2131230739;
    public static final int Platform_V11_AppCompat_Light = 2131230740;
    public static final int Platform_V14_AppCompat = 2131230746;
    public static final int Platform_V14_AppCompat_Light = 2131230747;
    /**
     * The RtlOverlay values run from 2131230753 to 2131230766, but not in source order.
     * SearchView_MagIcon, at 2131230765, is declared before the Search_DropDown entries at
     * 2131230760 to 2131230764. Toolbar_Button_Navigation closes the range at 2131230766.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131230753;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131230754;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131230755;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131230756;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131230757;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131230758;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131230759;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131230765;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131230760;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131230761;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131230762;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131230763;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131230764;
    public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 2131230766;
    public static final int ShareDialog = 2131230903;
    public static final int SplashTheme = 2131230904;
    /**
     * The public TextAppearance_AppCompat names are separate constants from their Base_
     * counterparts above and take a fresh run from 2131230905. For example,
     * TextAppearance_AppCompat_Button is 2131230908, while Base_TextAppearance_AppCompat_Button is
     * 2131230745. Choosing the Base_ name by mistake gives no compile error, only a different
     * value.
     */
    public static final int TextAppearance_AppCompat = 2131230905;
    public static final int TextAppearance_AppCompat_Body1 = 2131230906;
    public static final int TextAppearance_AppCompat_Body2 = 2131230907;
    public static final int TextAppearance_AppCompat_Button = 2131230908;
    public static final int TextAppearance_AppCompat_Caption = 2131230909;
    public static final int TextAppearance_AppCompat_Display1 = 2131230910;
    public static final int TextAppearance_AppCompat_Display2 = 2131230911;
    public static final int TextAppearance_AppCompat_Display3 = 2131230912;
    public static final int TextAppearance_AppCompat_Display4 = 2131230913;
    public static final int TextAppearance_AppCompat_Headline = 2131230914;
    public static final int TextAppearance_AppCompat_Inverse = 2131230915;
    public static final int TextAppearance_AppCompat_Large = 2131230916;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131230917;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131230918;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131230919;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230920;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230921;
    public static final int TextAppearance_AppCompat_Medium = 2131230922;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131230923;
    public static final int TextAppearance_AppCompat_Menu = 2131230924;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131230925;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131230926;
    public static final int TextAppearance_AppCompat_Small = 2131230927;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131230928;
    public static final int TextAppearance_AppCompat_Subhead = 2131230929;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131230930;
    public static final int TextAppearance_AppCompat_Title = 2131230931;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131230932;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230933;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230934;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230935;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230936;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230937;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230938;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131230939;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230940;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131230941;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131230942;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230943;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230944;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131230945;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131230946;
    /**
     * The TextAppearance_Design entries, 2131230947 to 2131230952, continue the same run as the
     * AppCompat text appearances before them. Each name still maps to its own value, with no
     * shared state between them.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131230947;
    public static final int TextAppearance_Design_Error = 2131230948;
    public static final int TextAppearance_Design_Hint = 2131230949;
    public static final int TextAppearance_Design_Snackbar_Action = 2131230950;
    public static final int TextAppearance_Design_Snackbar_Message = 2131230951;
    public static final int TextAppearance_Design_Tab = 2131230952;
    /**
     * The StatusBar EventContent entries are out of step with their neighbours. They take
     * 2131230748 to 2131230752 while the lines around them sit near 2131230950. This is one more
     * case where declaration position and value diverge.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131230748;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131230749;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131230750;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131230751;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131230752;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230953;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230954;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131230955;
    /**
     * The Theme_AppCompat entries run from 2131230956 to 2131230969, one per line in source order.
     * The ThemeOverlay entries follow directly at 2131230970 to 2131230974. Only these exact names
     * are defined, so a variant name not declared here fails at compile time instead of falling
     * back to a default.
     */
    public static final int Theme_AppCompat = 2131230956;
    public static final int Theme_AppCompat_CompactMenu = 2131230957;
    public static final int Theme_AppCompat_Dialog = 2131230958;
    public static final int Theme_AppCompat_Dialog_Alert = 2131230959;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131230960;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131230961;
    public static final int Theme_AppCompat_Light = 2131230962;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131230963;
    public static final int Theme_AppCompat_Light_Dialog = 2131230964;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131230965;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131230966;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131230967;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131230968;
    public static final int Theme_AppCompat_NoActionBar = 2131230969;
    public static final int ThemeOverlay_AppCompat = 2131230970;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131230971;
    public static final int ThemeOverlay_AppCompat_Dark = 2131230972;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131230973;
    public static final int ThemeOverlay_AppCompat_Light = 2131230974;
    /**
     * ToobarStyle is used exactly as spelled, at 2131230975. A reference that spells it
     * differently is a compile error, since constants are resolved by name.
     */
    public static final int ToobarStyle = 2131230975;
    /**
     * Widget_AppCompat entries rise by one per line from 2131230976 to
     * Widget_AppCompat_Toolbar_Button_Navigation at 2131231040. The Light and Inverse forms
     * interleave within that single run, for example Light_ActionBar_Solid at 2131231001 and its
     * Inverse at 2131231002.
     */
    public static final int Widget_AppCompat_ActionBar = 2131230976;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131230977;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131230978;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131230979;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131230980;
    public static final int Widget_AppCompat_ActionButton = 2131230981;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131230982;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131230983;
    public static final int Widget_AppCompat_ActionMode = 2131230984;
    public static final int Widget_AppCompat_ActivityChooserView = 2131230985;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131230986;
    public static final int Widget_AppCompat_Button = 2131230987;
    public static final int Widget_AppCompat_Button_Borderless = 2131230988;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131230989;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131230990;
    public static final int Widget_AppCompat_Button_Small = 2131230991;
    public static final int Widget_AppCompat_ButtonBar = 2131230992;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131230993;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131230994;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131230995;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131230996;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131230997;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131230998;
    public static final int Widget_AppCompat_EditText = 2131230999;
    public static final int Widget_AppCompat_Light_ActionBar = 2131231000;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131231001;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131231002;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131231003;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131231004;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131231005;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131231006;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131231007;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131231008;
    public static final int Widget_AppCompat_Light_ActionButton = 2131231009;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131231010;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131231011;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131231012;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131231013;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131231014;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131231015;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131231016;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131231017;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131231018;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131231019;
    public static final int Widget_AppCompat_Light_SearchView = 2131231020;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131231021;
    public static final int Widget_AppCompat_ListPopupWindow = 2131231022;
    public static final int Widget_AppCompat_ListView = 2131231023;
    public static final int Widget_AppCompat_ListView_DropDown = 2131231024;
    public static final int Widget_AppCompat_ListView_Menu = 2131231025;
    public static final int Widget_AppCompat_PopupMenu = 2131231026;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131231027;
    public static final int Widget_AppCompat_PopupWindow = 2131231028;
    public static final int Widget_AppCompat_ProgressBar = 2131231029;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131231030;
    public static final int Widget_AppCompat_RatingBar = 2131231031;
    public static final int Widget_AppCompat_SearchView = 2131231032;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131231033;
    public static final int Widget_AppCompat_Spinner = 2131231034;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131231035;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131231036;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131231037;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131231038;
    public static final int Widget_AppCompat_Toolbar = 2131231039;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131231040;
    /**
     * The Widget_Design entries continue the run at 2131231041, except Widget_Design_TabLayout,
     * which is 2131230721. Its neighbours are Snackbar at 2131231047 and TextInputLayout at
     * 2131231048. Base_Widget_Design_TabLayout, at 2131230884, is yet another separate constant.
     */
    public static final int Widget_Design_AppBarLayout = 2131231041;
    public static final int Widget_Design_CollapsingToolbar = 2131231042;
    public static final int Widget_Design_CoordinatorLayout = 2131231043;
    public static final int Widget_Design_FloatingActionButton = 2131231044;
    public static final int Widget_Design_NavigationView = 2131231045;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131231046;
    public static final int Widget_Design_Snackbar = 2131231047;
    public static final int Widget_Design_TabLayout = 2131230721;
    public static final int Widget_Design_TextInputLayout = 2131231048;
    /**
     * The lowercase names from here to the end of the class rise by exactly one per line, from
     * alertView at 2131231049 to the last field at 2131231118. alertView and alert_style differ
     * only in form, yet they are separate constants, 2131231049 and 2131231050.
     */
    public static final int alertView = 2131231049;
    public static final int alert_style = 2131231050;
    public static final int basic_info_asterisk_style = 2131231051;
    public static final int basic_info_item_content_style = 2131231052;
    public static final int basic_info_item_img_style = 2131231053;
    public static final int basic_info_item_title_style = 2131231054;
    public static final int basic_info_item_title_style_no = 2131231055;
    public static final int carPublishImagePagerMenuItem = 2131231056;
    public static final int chatDialogStyle = 2131231057;
    public static final int chat_content_date_style = 2131231058;
    public static final int chat_text_date_style = 2131231059;
    public static final int chat_text_name_style = 2131231060;
    public static final int choose_residence_container = 2131231061;
    public static final int choose_residence_hot_city = 2131231062;
    public static final int complete_divider = 2131231063;
    public static final int complete_done = 2131231064;
    public static final int complete_edittext = 2131231065;
    public static final int complete_field = 2131231066;
    public static final int complete_gender_button = 2131231067;
    public static final int complete_imageview = 2131231068;
    public static final int complete_rl = 2131231069;
    public static final int complete_select = 2131231070;
    public static final int complete_title = 2131231071;
    /**
     * detail_tv_company_need, dialogAnim and the divider names take 2131231072 through 2131231076.
     * Like every field here, each is read by name and carries no relation to the layout of the
     * code that uses it.
     */
    public static final int detail_tv_company_need = 2131231072;
    public static final int dialogAnim = 2131231073;
    public static final int divider_add_pic = 2131231074;
    public static final int divider_horizontal = 2131231075;
    public static final int divider_vertical = 2131231076;
    public static final int home_cate_text_style = 2131231077;
    public static final int home_perfection_desp_text = 2131231078;
    public static final int home_perfection_image = 2131231079;
    public static final int home_perfection_ll_style = 2131231080;
    public static final int home_perfection_main_text = 2131231081;
    /**
     * The im entries run from 2131231082 to 2131231089. im itself is a field distinct from the
     * prefixed names after it; im_action_sheet is not a member of im, only a longer identifier.
     */
    public static final int im = 2131231082;
    public static final int im_action_sheet = 2131231083;
    public static final int im_checkbox = 2131231084;
    public static final int im_gray_text = 2131231085;
    public static final int im_no_background = 2131231086;
    public static final int im_normal_text = 2131231087;
    public static final int im_white_text = 2131231088;
    public static final int im_yellow_text = 2131231089;
    /**
     * The keyboard entries run from 2131231090 to 2131231095. keyboard_row and keyboard_row_1 are
     * two distinct constants, 2131231093 and 2131231094, so the suffix is not an index into
     * anything.
     */
    public static final int keyboard_button = 2131231090;
    public static final int keyboard_letter = 2131231091;
    public static final int keyboard_number = 2131231092;
    public static final int keyboard_row = 2131231093;
    public static final int keyboard_row_1 = 2131231094;
    public static final int keyboard_text = 2131231095;
    /**
     * loading_dialog and loading_dialog_new are separate values, 2131231096 and 2131231097.
     * Pointing code from one to the other changes only which constant it reads.
     */
    public static final int loading_dialog = 2131231096;
    public static final int loading_dialog_new = 2131231097;
    public static final int main_tab_bottom = 2131231098;
    public static final int mine_item_image_forward_style = 2131231099;
    public static final int mine_item_image_logo_style = 2131231100;
    public static final int mine_item_left_text_style = 2131231101;
    public static final int mine_item_right_text_style = 2131231102;
    public static final int mine_item_rl_style = 2131231103;
    /**
     * progressl_func is used exactly as spelled, at 2131231106, beside progress_job_content and
     * progress_job_title at 2131231104 and 2131231105.
     */
    public static final int progress_job_content = 2131231104;
    public static final int progress_job_title = 2131231105;
    public static final int progressl_func = 2131231106;
    public static final int resume_button_style = 2131231107;
    public static final int resume_dis_item_text_style = 2131231108;
    public static final int resume_edit_button_style = 2131231109;
    public static final int resume_item_donot_write_tip_style = 2131231110;
    public static final int resume_tip_text_style = 2131231111;
    public static final int rl_opportunity_detail = 2131231112;
    /**
     * The routeline entries take 2131231113 to 2131231115, one per line, with no sharing between
     * the address, ok and tab names.
     */
    public static final int routeline_address_edittext = 2131231113;
    public static final int routeline_ok_button = 2131231114;
    public static final int routeline_tab_button = 2131231115;
    /**
     * The last three entries end the class at 2131231116 through 2131231118, the highest value
     * declared here. A constant added after them would need its own literal, since nothing in this
     * class computes the next value.
     */
    public static final int tv_add_pic = 2131231116;
    public static final int tv_oppodetail_content = 2131231117;
    public static final int tv_oppodetail_title = 2131231118;
}
