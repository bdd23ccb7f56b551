/*
 * Gives each of 640 names its own fixed int value. Other code reads a value by name, and the class
 * has no methods or mutable state. Each value shares the upper half 0x7f0a, and the lower half
 * goes up by one in declaration order, from 0x0000 at ALT to 0x027f at zoom. The names are sorted
 * by character code, so all-uppercase names come first, and a digit or underscore sorts ahead of
 * any lowercase letter in the same position. Each field is a compile-time constant, so javac
 * copies its number into every class that reads it instead of loading it from here at run time.
 */
package app.databinding;

/**
 * Every member is static, so code reads values as ViewIds.NAME and needs no instance. The 640
 * values are distinct and strictly increasing, so any selection of them can be used together as
 * case labels in one switch without a duplicate-label compile error. A changed value reaches a
 * reader only when that reader is recompiled, because the number is inlined into the reader.
 */
public final class ViewIds {
    /**
     * First entry, at position zero, so its lower half is 0x0000. In decimal the value is
     * 2131361792. It is positive because the top byte 0x7f is below 0x80, which makes signed int
     * comparisons between these fields follow declaration order.
     */
    public static final int ALT = 0x7f0a0000;
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    public static final int CTRL = 0x7f0a0003;
    public static final int FUNCTION = 0x7f0a0004;
    /**
     * META is the sixth entry and gets 0x0005. For every field, the lower 16 bits equal its
     * zero-based position in the list.
     */
    public static final int META = 0x7f0a0005;
    public static final int NO_DEBUG = 0x7f0a0006;
    public static final int SHIFT = 0x7f0a0007;
    public static final int SHOW_ALL = 0x7f0a0008;
    /**
     * SHOW_PATH is position 9, written 0x0009, which is the last single-digit value before the
     * count moves into the hex letters.
     */
    public static final int SHOW_PATH = 0x7f0a0009;
    /**
     * Position 10 is written 0x000a, not 0x0010, because the numbering is hexadecimal. Reading
     * these literals as decimal would give the wrong position.
     */
    public static final int SHOW_PROGRESS = 0x7f0a000a;
    public static final int SYM = 0x7f0a000b;
    public static final int TOP_END = 0x7f0a000c;
    public static final int TOP_START = 0x7f0a000d;
    /**
     * Uppercase letters have lower character codes than lowercase ones, so the fourteen all-caps
     * names take 0x0000 through 0x000d. This first lowercase name therefore lands at 0x000e.
     */
    public static final int accelerate = 0x7f0a000e;
    /**
     * Holds 0x000f. "action" sorts before "custom" at the first differing character, so this name
     * comes just ahead of the numbered block that starts at 0x0010.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a000f;
    /**
     * The 32 numbered entries, from _0 through _31, fill 0x0010 to 0x002f. They are ordered by the
     * text of the suffix, not its numeric value, so no entry's value can be found by adding the
     * suffix to 0x7f0a0010.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0010;
    public static final int accessibility_custom_action_1 = 0x7f0a0011;
    /**
     * Suffix 10 sits at 0x0012, right after _1, because the string "10" starts with "1" and sorts
     * before "2". The ten suffixes 10 to 19 take 0x0012 through 0x001b.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a0012;
    public static final int accessibility_custom_action_11 = 0x7f0a0013;
    public static final int accessibility_custom_action_12 = 0x7f0a0014;
    public static final int accessibility_custom_action_13 = 0x7f0a0015;
    public static final int accessibility_custom_action_14 = 0x7f0a0016;
    public static final int accessibility_custom_action_15 = 0x7f0a0017;
    public static final int accessibility_custom_action_16 = 0x7f0a0018;
    public static final int accessibility_custom_action_17 = 0x7f0a0019;
    public static final int accessibility_custom_action_18 = 0x7f0a001a;
    public static final int accessibility_custom_action_19 = 0x7f0a001b;
    /**
     * Suffix 2 gets 0x001c (28), not 0x0012. The traced count is 0x0010 for _0, 0x0011 for _1, ten
     * entries for 10 to 19, then _2.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a001c;
    public static final int accessibility_custom_action_20 = 0x7f0a001d;
    public static final int accessibility_custom_action_21 = 0x7f0a001e;
    public static final int accessibility_custom_action_22 = 0x7f0a001f;
    public static final int accessibility_custom_action_23 = 0x7f0a0020;
    public static final int accessibility_custom_action_24 = 0x7f0a0021;
    public static final int accessibility_custom_action_25 = 0x7f0a0022;
    public static final int accessibility_custom_action_26 = 0x7f0a0023;
    public static final int accessibility_custom_action_27 = 0x7f0a0024;
    public static final int accessibility_custom_action_28 = 0x7f0a0025;
    public static final int accessibility_custom_action_29 = 0x7f0a0026;
    /**
     * Suffix 3 follows the ten entries _20 to _29, which fill 0x001d to 0x0026, so it takes
     * 0x0027. The suffixes 30 and 31 take 0x0028 and 0x0029.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0027;
    public static final int accessibility_custom_action_30 = 0x7f0a0028;
    public static final int accessibility_custom_action_31 = 0x7f0a0029;
    /**
     * The single-digit suffixes 4 through 9 come last in the block and fill 0x002a to 0x002f. The
     * numbered block therefore ends exactly where action0 resumes at 0x0030.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a002a;
    public static final int accessibility_custom_action_5 = 0x7f0a002b;
    public static final int accessibility_custom_action_6 = 0x7f0a002c;
    public static final int accessibility_custom_action_7 = 0x7f0a002d;
    public static final int accessibility_custom_action_8 = 0x7f0a002e;
    public static final int accessibility_custom_action_9 = 0x7f0a002f;
    /**
     * action0 comes before action_bar because '0' (0x30) has a lower character code than '_'
     * (0x5f).
     */
    public static final int action0 = 0x7f0a0030;
    public static final int action_bar = 0x7f0a0031;
    public static final int action_bar_activity_content = 0x7f0a0032;
    public static final int action_bar_container = 0x7f0a0033;
    public static final int action_bar_root = 0x7f0a0034;
    public static final int action_bar_spinner = 0x7f0a0035;
    public static final int action_bar_subtitle = 0x7f0a0036;
    public static final int action_bar_title = 0x7f0a0037;
    public static final int action_container = 0x7f0a0038;
    public static final int action_context_bar = 0x7f0a0039;
    public static final int action_divider = 0x7f0a003a;
    public static final int action_image = 0x7f0a003b;
    public static final int action_menu_divider = 0x7f0a003c;
    public static final int action_menu_presenter = 0x7f0a003d;
    public static final int action_mode_bar = 0x7f0a003e;
    public static final int action_mode_bar_stub = 0x7f0a003f;
    public static final int action_mode_close_button = 0x7f0a0040;
    public static final int action_text = 0x7f0a0041;
    /**
     * actions follows every action_ name because '_' (0x5f) is below 's' (0x73). Names that share
     * a prefix split around the underscore in this way.
     */
    public static final int actions = 0x7f0a0042;
    public static final int actionsLayout = 0x7f0a0043;
    public static final int activity_chooser_view_content = 0x7f0a0044;
    public static final int adAdvertiser = 0x7f0a0045;
    public static final int adAppIcon = 0x7f0a0046;
    public static final int adCallToAction = 0x7f0a0047;
    public static final int adHeadline = 0x7f0a0048;
    /**
     * adMedia is 0x0049, one step after adHeadline at 0x0048, even though their names look
     * unrelated. Only sort position decides each number.
     */
    public static final int adMedia = 0x7f0a0049;
    public static final int adStars = 0x7f0a004a;
    public static final int adText = 0x7f0a004b;
    /**
     * adHeadline (0x0048) and ad_headline (0x004c) are separate fields with different values.
     * adText comes before this name because 'T' (0x54) is below '_' (0x5f).
     */
    public static final int ad_headline = 0x7f0a004c;
    /**
     * add follows ad_headline because '_' is below 'd'. This keeps the three "ad" spellings at
     * different, non-adjacent positions.
     */
    public static final int add = 0x7f0a004d;
    public static final int alertTitle = 0x7f0a004e;
    public static final int align = 0x7f0a004f;
    public static final int aligned = 0x7f0a0050;
    public static final int all = 0x7f0a0051;
    public static final int always = 0x7f0a0052;
    public static final int animateToEnd = 0x7f0a0053;
    public static final int animateToStart = 0x7f0a0054;
    public static final int appBarLayout = 0x7f0a0055;
    public static final int appIcon = 0x7f0a0056;
    public static final int appName = 0x7f0a0057;
    public static final int appThumbnail = 0x7f0a0058;
    public static final int apps_rv = 0x7f0a0059;
    public static final int asConfigured = 0x7f0a005a;
    public static final int async = 0x7f0a005b;
    public static final int auto = 0x7f0a005c;
    public static final int autoComplete = 0x7f0a005d;
    public static final int autoCompleteToEnd = 0x7f0a005e;
    public static final int autoCompleteToStart = 0x7f0a005f;
    public static final int automatic = 0x7f0a0060;
    public static final int backButton = 0x7f0a0061;
    public static final int backgroundView = 0x7f0a0062;
    public static final int banner_store = 0x7f0a0063;
    public static final int barrier = 0x7f0a0064;
    public static final int barrier0 = 0x7f0a0065;
    /**
     * No barrier1 field exists, yet barrier0 and barrier2 hold consecutive values 0x0065 and
     * 0x0066. A gap in a name's numbering leaves no gap in the values.
     */
    public static final int barrier2 = 0x7f0a0066;
    public static final int baseline = 0x7f0a0067;
    public static final int beginOnFirstDraw = 0x7f0a0068;
    public static final int beginning = 0x7f0a0069;
    public static final int big_icon = 0x7f0a006a;
    public static final int blocking = 0x7f0a006b;
    public static final int bottom = 0x7f0a006c;
    public static final int bounce = 0x7f0a006d;
    public static final int box_count = 0x7f0a006e;
    public static final int browser_actions_header_text = 0x7f0a006f;
    public static final int browser_actions_menu_item_icon = 0x7f0a0070;
    public static final int browser_actions_menu_item_text = 0x7f0a0071;
    public static final int browser_actions_menu_items = 0x7f0a0072;
    public static final int browser_actions_menu_view = 0x7f0a0073;
    public static final int btnDisagree = 0x7f0a0074;
    public static final int btnDislikeInvite = 0x7f0a0075;
    public static final int btnLikeInvite = 0x7f0a0076;
    public static final int btnNext = 0x7f0a0077;
    public static final int btnNo = 0x7f0a0078;
    public static final int btnProceed = 0x7f0a0079;
    public static final int btnSkipWatchReward = 0x7f0a007a;
    public static final int btnWatchRewardAd = 0x7f0a007b;
    public static final int btnYes = 0x7f0a007c;
    public static final int button = 0x7f0a007d;
    public static final int buttonPanel = 0x7f0a007e;
    public static final int cache_measures = 0x7f0a007f;
    public static final int callGoogle = 0x7f0a0080;
    public static final int cameraGoogle = 0x7f0a0081;
    public static final int cancel_action = 0x7f0a0082;
    public static final int cancel_button = 0x7f0a0083;
    public static final int cardView = 0x7f0a0084;
    public static final int center = 0x7f0a0085;
    public static final int center_horizontal = 0x7f0a0086;
    public static final int center_vertical = 0x7f0a0087;
    public static final int chain = 0x7f0a0088;
    public static final int chains = 0x7f0a0089;
    public static final int checkBox = 0x7f0a008a;
    /**
     * checkBox1 through checkBox5 take 0x008b to 0x008f, directly after checkBox at 0x008a. A
     * digit sorts ahead of a lowercase letter, so these come before checkbox.
     */
    public static final int checkBox1 = 0x7f0a008b;
    public static final int checkBox2 = 0x7f0a008c;
    public static final int checkBox3 = 0x7f0a008d;
    public static final int checkBox4 = 0x7f0a008e;
    public static final int checkBox5 = 0x7f0a008f;
    /**
     * checkbox (0x0090) and checkBox (0x008a) differ only in the case of one letter. Java
     * identifiers are case-sensitive, so these are two fields with two values, and a typo in case
     * selects the other one without any compile error.
     */
    public static final int checkbox = 0x7f0a0090;
    public static final int checked = 0x7f0a0091;
    public static final int chip = 0x7f0a0092;
    public static final int chip1 = 0x7f0a0093;
    public static final int chip2 = 0x7f0a0094;
    public static final int chip3 = 0x7f0a0095;
    /**
     * chip_group (0x0096) follows chip3 because '_' sorts after digits but before lowercase
     * letters.
     */
    public static final int chip_group = 0x7f0a0096;
    public static final int chkBtnNoSound = 0x7f0a0097;
    public static final int chkBtnSound = 0x7f0a0098;
    public static final int chromeGoogle = 0x7f0a0099;
    public static final int chronometer = 0x7f0a009a;
    public static final int circles = 0x7f0a009b;
    public static final int clear_text = 0x7f0a009c;
    public static final int clip_horizontal = 0x7f0a009d;
    public static final int clip_vertical = 0x7f0a009e;
    public static final int closeButton = 0x7f0a009f;
    public static final int collapseActionView = 0x7f0a00a0;
    public static final int collapsingToolbarLayout = 0x7f0a00a1;
    public static final int com_facebook_body_frame = 0x7f0a00a2;
    public static final int com_facebook_button_xout = 0x7f0a00a3;
    public static final int com_facebook_device_auth_instructions = 0x7f0a00a4;
    public static final int com_facebook_fragment_container = 0x7f0a00a5;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0a00a6;
    public static final int com_facebook_smart_instructions_0 = 0x7f0a00a7;
    public static final int com_facebook_smart_instructions_or = 0x7f0a00a8;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a00a9;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a00aa;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a00ab;
    public static final int confirmButton = 0x7f0a00ac;
    /**
     * confirmButton (0x00ac) and confirm_button (0x00ad) are distinct adjacent fields.
     * confirmation_code then takes 0x00ae because 'a' sorts after '_'.
     */
    public static final int confirm_button = 0x7f0a00ad;
    public static final int confirmation_code = 0x7f0a00ae;
    public static final int contactButton = 0x7f0a00af;
    public static final int container = 0x7f0a00b0;
    public static final int containerTop = 0x7f0a00b1;
    public static final int containerVideo = 0x7f0a00b2;
    public static final int containerView = 0x7f0a00b3;
    public static final int containerViewPager = 0x7f0a00b4;
    public static final int content = 0x7f0a00b5;
    public static final int contentPanel = 0x7f0a00b6;
    public static final int coordinator = 0x7f0a00b7;
    public static final int cos = 0x7f0a00b8;
    public static final int coupleWallTv = 0x7f0a00b9;
    public static final int cover = 0x7f0a00ba;
    public static final int custom = 0x7f0a00bb;
    public static final int customPanel = 0x7f0a00bc;
    public static final int cut = 0x7f0a00bd;
    public static final int dataBinding = 0x7f0a00be;
    public static final int date_picker_actions = 0x7f0a00bf;
    public static final int decelerate = 0x7f0a00c0;
    public static final int decelerateAndComplete = 0x7f0a00c1;
    public static final int decor_content_parent = 0x7f0a00c2;
    public static final int default_activity_button = 0x7f0a00c3;
    public static final int delayTimeTV = 0x7f0a00c4;
    public static final int deltaRelative = 0x7f0a00c5;
    public static final int dependency_ordering = 0x7f0a00c6;
    public static final int design_bottom_sheet = 0x7f0a00c7;
    public static final int design_menu_item_action_area = 0x7f0a00c8;
    public static final int design_menu_item_action_area_stub = 0x7f0a00c9;
    public static final int design_menu_item_text = 0x7f0a00ca;
    public static final int design_navigation_view = 0x7f0a00cb;
    public static final int detailedInfoEDT = 0x7f0a00cc;
    public static final int detailedInfoLabel = 0x7f0a00cd;
    public static final int dialogConfirmBoth = 0x7f0a00ce;
    public static final int dialogConfirmBtnNo = 0x7f0a00cf;
    public static final int dialogConfirmBtnYes = 0x7f0a00d0;
    public static final int dialogConfirmContent = 0x7f0a00d1;
    public static final int dialogConfirmHome = 0x7f0a00d2;
    public static final int dialogConfirmLock = 0x7f0a00d3;
    public static final int dialogConfirmTitle = 0x7f0a00d4;
    public static final int dialogMoreAppRecycleView = 0x7f0a00d5;
    public static final int dialogMoreAppTitle = 0x7f0a00d6;
    /**
     * dialog_button comes after every dialogX name with an uppercase X, because '_' (0x5f) is
     * above all uppercase letters.
     */
    public static final int dialog_button = 0x7f0a00d7;
    public static final int dimensions = 0x7f0a00d8;
    public static final int direct = 0x7f0a00d9;
    public static final int disableHome = 0x7f0a00da;
    public static final int disablePostScroll = 0x7f0a00db;
    public static final int disableScroll = 0x7f0a00dc;
    public static final int display_always = 0x7f0a00dd;
    public static final int downloadButton = 0x7f0a00de;
    public static final int dragDown = 0x7f0a00df;
    public static final int dragEnd = 0x7f0a00e0;
    public static final int dragLeft = 0x7f0a00e1;
    public static final int dragRight = 0x7f0a00e2;
    public static final int dragStart = 0x7f0a00e3;
    public static final int dragUp = 0x7f0a00e4;
    public static final int dropdown_menu = 0x7f0a00e5;
    public static final int easeIn = 0x7f0a00e6;
    public static final int easeInOut = 0x7f0a00e7;
    public static final int easeOut = 0x7f0a00e8;
    public static final int editText = 0x7f0a00e9;
    /**
     * edit_query follows editText for the same underscore-versus-uppercase reason. It holds
     * 0x00ea, next to editText at 0x00e9.
     */
    public static final int edit_query = 0x7f0a00ea;
    public static final int emailEDT = 0x7f0a00eb;
    public static final int emailLabel = 0x7f0a00ec;
    /**
     * end is a prefix of end_padder, so it sorts first. A name that is a full prefix of another
     * always precedes it in this ordering.
     */
    public static final int end = 0x7f0a00ed;
    public static final int end_padder = 0x7f0a00ee;
    public static final int enterAlways = 0x7f0a00ef;
    public static final int enterAlwaysCollapsed = 0x7f0a00f0;
    public static final int exitUntilCollapsed = 0x7f0a00f1;
    public static final int exo_ad_overlay = 0x7f0a00f2;
    public static final int exo_artwork = 0x7f0a00f3;
    public static final int exo_buffering = 0x7f0a00f4;
    public static final int exo_content_frame = 0x7f0a00f5;
    public static final int exo_controller = 0x7f0a00f6;
    public static final int exo_controller_placeholder = 0x7f0a00f7;
    public static final int exo_duration = 0x7f0a00f8;
    public static final int exo_error_message = 0x7f0a00f9;
    public static final int exo_ffwd = 0x7f0a00fa;
    public static final int exo_next = 0x7f0a00fb;
    public static final int exo_overlay = 0x7f0a00fc;
    public static final int exo_pause = 0x7f0a00fd;
    public static final int exo_play = 0x7f0a00fe;
    /**
     * exo_position holds 0x00ff, the last value that fits in two hex digits.
     */
    public static final int exo_position = 0x7f0a00ff;
    /**
     * The lower half moves to 0x0100 here. The step is still a plain increment of one, and no
     * value is skipped at the digit boundary.
     */
    public static final int exo_prev = 0x7f0a0100;
    public static final int exo_progress = 0x7f0a0101;
    public static final int exo_progress_placeholder = 0x7f0a0102;
    public static final int exo_repeat_toggle = 0x7f0a0103;
    public static final int exo_rew = 0x7f0a0104;
    public static final int exo_shuffle = 0x7f0a0105;
    public static final int exo_shutter = 0x7f0a0106;
    public static final int exo_subtitles = 0x7f0a0107;
    public static final int exo_track_selection_view = 0x7f0a0108;
    public static final int exo_vr = 0x7f0a0109;
    /**
     * expand_activities_button comes before expanded_menu because '_' is below 'e' at the seventh
     * character.
     */
    public static final int expand_activities_button = 0x7f0a010a;
    public static final int expanded_menu = 0x7f0a010b;
    public static final int fade = 0x7f0a010c;
    public static final int favoriteButton = 0x7f0a010d;
    public static final int favoriteStatus = 0x7f0a010e;
    public static final int fill = 0x7f0a010f;
    public static final int fill_horizontal = 0x7f0a0110;
    public static final int fill_vertical = 0x7f0a0111;
    public static final int filled = 0x7f0a0112;
    public static final int filterTabs = 0x7f0a0113;
    public static final int fit = 0x7f0a0114;
    public static final int fitToContents = 0x7f0a0115;
    public static final int fixed = 0x7f0a0116;
    public static final int fixed_height = 0x7f0a0117;
    public static final int fixed_width = 0x7f0a0118;
    public static final int flip = 0x7f0a0119;
    public static final int floating = 0x7f0a011a;
    public static final int forever = 0x7f0a011b;
    public static final int fragment_container_view_tag = 0x7f0a011c;
    public static final int ghost_view = 0x7f0a011d;
    public static final int ghost_view_holder = 0x7f0a011e;
    public static final int glide_custom_view_target_tag = 0x7f0a011f;
    public static final int gone = 0x7f0a0120;
    public static final int graph = 0x7f0a0121;
    public static final int graph_wrap = 0x7f0a0122;
    public static final int group_divider = 0x7f0a0123;
    public static final int grouping = 0x7f0a0124;
    public static final int groups = 0x7f0a0125;
    public static final int header = 0x7f0a0126;
    public static final int heartImageView = 0x7f0a0127;
    public static final int hideable = 0x7f0a0128;
    public static final int home = 0x7f0a0129;
    public static final int homeAsUp = 0x7f0a012a;
    public static final int homeFragmentLayout = 0x7f0a012b;
    public static final int homeTabLayout = 0x7f0a012c;
    public static final int homeViewPager = 0x7f0a012d;
    /**
     * home_button (0x012e) comes after the four home names with a capital in that position, from
     * home at 0x0129 through homeViewPager at 0x012d.
     */
    public static final int home_button = 0x7f0a012e;
    public static final int honorRequest = 0x7f0a012f;
    public static final int horizontal = 0x7f0a0130;
    public static final int icon = 0x7f0a0131;
    public static final int iconAd = 0x7f0a0132;
    public static final int iconRewardedAd = 0x7f0a0133;
    public static final int icon_container = 0x7f0a0134;
    public static final int icon_group = 0x7f0a0135;
    public static final int icon_more_app = 0x7f0a0136;
    public static final int ifRoom = 0x7f0a0137;
    public static final int ignore = 0x7f0a0138;
    public static final int ignoreRequest = 0x7f0a0139;
    public static final int image = 0x7f0a013a;
    public static final int imageGoogle = 0x7f0a013b;
    public static final int imageView = 0x7f0a013c;
    /**
     * imageView2 sits between imageView and imageViewAnimation, at 0x013d, because '2' (0x32) is
     * below 'A' (0x41).
     */
    public static final int imageView2 = 0x7f0a013d;
    public static final int imageViewAnimation = 0x7f0a013e;
    public static final int imageViewFull = 0x7f0a013f;
    public static final int info = 0x7f0a0140;
    public static final int inline = 0x7f0a0141;
    public static final int inside = 0x7f0a0142;
    public static final int introText = 0x7f0a0143;
    public static final int invisible = 0x7f0a0144;
    public static final int italic = 0x7f0a0145;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0146;
    public static final int ivIconSound = 0x7f0a0147;
    public static final int ivNoSound = 0x7f0a0148;
    public static final int ivSound = 0x7f0a0149;
    public static final int jumpToEnd = 0x7f0a014a;
    public static final int jumpToStart = 0x7f0a014b;
    public static final int labeled = 0x7f0a014c;
    public static final int large = 0x7f0a014d;
    public static final int largeLabel = 0x7f0a014e;
    public static final int layout = 0x7f0a014f;
    public static final int left = 0x7f0a0150;
    public static final int left_button = 0x7f0a0151;
    public static final int line1 = 0x7f0a0152;
    /**
     * No line2 field exists, so line1 and line3 are adjacent at 0x0152 and 0x0153. lineView and
     * linear follow because 'V' sorts before 'a'.
     */
    public static final int line3 = 0x7f0a0153;
    public static final int lineView = 0x7f0a0154;
    public static final int linear = 0x7f0a0155;
    public static final int listMode = 0x7f0a0156;
    public static final int list_item = 0x7f0a0157;
    public static final int localImageBlock = 0x7f0a0158;
    public static final int mainTabLayout = 0x7f0a0159;
    public static final int masked = 0x7f0a015a;
    public static final int material = 0x7f0a015b;
    public static final int media_actions = 0x7f0a015c;
    public static final int message = 0x7f0a015d;
    public static final int messageGoogle = 0x7f0a015e;
    public static final int messenger_send_button = 0x7f0a015f;
    public static final int middle = 0x7f0a0160;
    public static final int mini = 0x7f0a0161;
    public static final int month_grid = 0x7f0a0162;
    public static final int month_navigation_bar = 0x7f0a0163;
    public static final int month_navigation_fragment_toggle = 0x7f0a0164;
    public static final int month_navigation_next = 0x7f0a0165;
    public static final int month_navigation_previous = 0x7f0a0166;
    public static final int month_title = 0x7f0a0167;
    public static final int more_apps_button = 0x7f0a0168;
    public static final int motion_base = 0x7f0a0169;
    public static final int msgAdsTv = 0x7f0a016a;
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a016b;
    public static final int mtrl_calendar_days_of_week = 0x7f0a016c;
    public static final int mtrl_calendar_frame = 0x7f0a016d;
    public static final int mtrl_calendar_main_pane = 0x7f0a016e;
    public static final int mtrl_calendar_months = 0x7f0a016f;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0170;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a0171;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a0172;
    public static final int mtrl_card_checked_layer_id = 0x7f0a0173;
    public static final int mtrl_child_content_container = 0x7f0a0174;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a0175;
    public static final int mtrl_motion_snapshot_view = 0x7f0a0176;
    public static final int mtrl_picker_fullscreen = 0x7f0a0177;
    public static final int mtrl_picker_header = 0x7f0a0178;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0179;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a017a;
    public static final int mtrl_picker_header_toggle = 0x7f0a017b;
    public static final int mtrl_picker_text_input_date = 0x7f0a017c;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a017d;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a017e;
    public static final int mtrl_picker_title_text = 0x7f0a017f;
    public static final int multiply = 0x7f0a0180;
    public static final int name = 0x7f0a0181;
    /**
     * nameInput (0x0182) is a prefix of nameInputTitle (0x0183), so it comes first, as with end
     * and end_padder.
     */
    public static final int nameInput = 0x7f0a0182;
    public static final int nameInputTitle = 0x7f0a0183;
    public static final int nativeAdView = 0x7f0a0184;
    public static final int navigation_header_container = 0x7f0a0185;
    public static final int never = 0x7f0a0186;
    public static final int never_display = 0x7f0a0187;
    public static final int newsGoogle = 0x7f0a0188;
    public static final int nextIcon = 0x7f0a0189;
    public static final int noImagesButton = 0x7f0a018a;
    public static final int noImagesTV = 0x7f0a018b;
    public static final int noResultTV = 0x7f0a018c;
    public static final int noScroll = 0x7f0a018d;
    public static final int none = 0x7f0a018e;
    /**
     * noScroll (0x018d) precedes none and normal because uppercase 'S' is below every lowercase
     * letter.
     */
    public static final int normal = 0x7f0a018f;
    public static final int notificationSoundTitle = 0x7f0a0190;
    public static final int notificationSwitch = 0x7f0a0191;
    public static final int notificationSwitchBlock = 0x7f0a0192;
    public static final int notification_background = 0x7f0a0193;
    public static final int notification_info = 0x7f0a0194;
    public static final int notification_main_column = 0x7f0a0195;
    public static final int notification_main_column_container = 0x7f0a0196;
    public static final int notification_message = 0x7f0a0197;
    public static final int off = 0x7f0a0198;
    public static final int on = 0x7f0a0199;
    public static final int onAttachStateChangeListener = 0x7f0a019a;
    public static final int onDateChanged = 0x7f0a019b;
    public static final int one = 0x7f0a019c;
    public static final int open_graph = 0x7f0a019d;
    /**
     * The eight option entries run from 0x019e to 0x01a5 in the character order of their text.
     * Their order is not the order of the amounts the names spell, so code that walks them by
     * value visits option12Hours before option1Hour.
     */
    public static final int option12Hours = 0x7f0a019e;
    public static final int option15Minutes = 0x7f0a019f;
    public static final int option1Day = 0x7f0a01a0;
    public static final int option1Hour = 0x7f0a01a1;
    public static final int option2Hours = 0x7f0a01a2;
    public static final int option30Minutes = 0x7f0a01a3;
    public static final int option3Days = 0x7f0a01a4;
    public static final int option6Hours = 0x7f0a01a5;
    /**
     * optionsMenu follows option6Hours because '6' is below 's'. The option block is therefore
     * bounded by plain text order, not by the kind of entry.
     */
    public static final int optionsMenu = 0x7f0a01a6;
    public static final int otherAppTitle = 0x7f0a01a7;
    public static final int outline = 0x7f0a01a8;
    public static final int outside = 0x7f0a01a9;
    public static final int packed = 0x7f0a01aa;
    public static final int page = 0x7f0a01ab;
    public static final int parallax = 0x7f0a01ac;
    public static final int parent = 0x7f0a01ad;
    public static final int parentPanel = 0x7f0a01ae;
    public static final int parentRelative = 0x7f0a01af;
    public static final int parentView = 0x7f0a01b0;
    /**
     * parent_matrix (0x01b1) follows parentPanel, parentRelative and parentView, keeping the
     * underscore-after-uppercase rule.
     */
    public static final int parent_matrix = 0x7f0a01b1;
    public static final int password_toggle = 0x7f0a01b2;
    public static final int path = 0x7f0a01b3;
    public static final int pathRelative = 0x7f0a01b4;
    public static final int peekHeight = 0x7f0a01b5;
    public static final int percent = 0x7f0a01b6;
    public static final int personalBlock = 0x7f0a01b7;
    public static final int photosGoogle = 0x7f0a01b8;
    public static final int pin = 0x7f0a01b9;
    public static final int pivot = 0x7f0a01ba;
    public static final int policyItem = 0x7f0a01bb;
    public static final int position = 0x7f0a01bc;
    public static final int postLayout = 0x7f0a01bd;
    public static final int previewCheckbox = 0x7f0a01be;
    public static final int previewDate = 0x7f0a01bf;
    public static final int previewDateTime = 0x7f0a01c0;
    public static final int previewHour = 0x7f0a01c1;
    public static final int previewLayout = 0x7f0a01c2;
    public static final int profileName = 0x7f0a01c3;
    public static final int profilePic = 0x7f0a01c4;
    public static final int progressBar = 0x7f0a01c5;
    /**
     * progressBar (0x01c5) and progress_bar (0x01c6) are separate adjacent fields.
     * progress_circular and progress_horizontal continue the run at 0x01c7 and 0x01c8.
     */
    public static final int progress_bar = 0x7f0a01c6;
    public static final int progress_circular = 0x7f0a01c7;
    public static final int progress_horizontal = 0x7f0a01c8;
    public static final int radio = 0x7f0a01c9;
    public static final int radioOptions = 0x7f0a01ca;
    public static final int ratingBar = 0x7f0a01cb;
    public static final int ratingButton = 0x7f0a01cc;
    public static final int ratio = 0x7f0a01cd;
    public static final int recommendedTags = 0x7f0a01ce;
    public static final int rectangles = 0x7f0a01cf;
    public static final int recyclerView = 0x7f0a01d0;
    public static final int refreshLayout = 0x7f0a01d1;
    public static final int requestWallpaperBlock = 0x7f0a01d2;
    public static final int resetBlock = 0x7f0a01d3;
    public static final int reverseSawtooth = 0x7f0a01d4;
    public static final int right = 0x7f0a01d5;
    public static final int right_button = 0x7f0a01d6;
    public static final int right_icon = 0x7f0a01d7;
    public static final int right_side = 0x7f0a01d8;
    public static final int ring = 0x7f0a01d9;
    public static final int rootView = 0x7f0a01da;
    public static final int rounded = 0x7f0a01db;
    public static final int row_index_key = 0x7f0a01dc;
    public static final int rqWallpaperTv = 0x7f0a01dd;
    public static final int save_non_transition_alpha = 0x7f0a01de;
    public static final int save_overlay_view = 0x7f0a01df;
    public static final int sawtooth = 0x7f0a01e0;
    public static final int scale = 0x7f0a01e1;
    public static final int screen = 0x7f0a01e2;
    public static final int screenSwitch = 0x7f0a01e3;
    public static final int scroll = 0x7f0a01e4;
    public static final int scrollIndicatorDown = 0x7f0a01e5;
    public static final int scrollIndicatorUp = 0x7f0a01e6;
    public static final int scrollTopButton = 0x7f0a01e7;
    public static final int scrollView = 0x7f0a01e8;
    /**
     * scrollable follows scrollView because 'V' (0x56) is below 'a' (0x61).
     */
    public static final int scrollable = 0x7f0a01e9;
    public static final int searchView = 0x7f0a01ea;
    public static final int search_badge = 0x7f0a01eb;
    public static final int search_bar = 0x7f0a01ec;
    public static final int search_button = 0x7f0a01ed;
    public static final int search_close_btn = 0x7f0a01ee;
    public static final int search_edit_frame = 0x7f0a01ef;
    public static final int search_go_btn = 0x7f0a01f0;
    public static final int search_mag_icon = 0x7f0a01f1;
    public static final int search_plate = 0x7f0a01f2;
    public static final int search_src_text = 0x7f0a01f3;
    public static final int search_voice_btn = 0x7f0a01f4;
    public static final int select_dialog_listview = 0x7f0a01f5;
    public static final int selected = 0x7f0a01f6;
    public static final int setWallpaperButton = 0x7f0a01f7;
    public static final int settingsBlock = 0x7f0a01f8;
    public static final int shapeableImageView = 0x7f0a01f9;
    public static final int shareButton = 0x7f0a01fa;
    public static final int shortcut = 0x7f0a01fb;
    public static final int showCustom = 0x7f0a01fc;
    public static final int showHome = 0x7f0a01fd;
    public static final int showTitle = 0x7f0a01fe;
    /**
     * sin holds 0x01ff, the last value before the low half reaches 0x0200.
     */
    public static final int sin = 0x7f0a01ff;
    /**
     * This is the first value at 0x0200. As at 0x0100, the increment stays exactly one.
     */
    public static final int skipCollapsed = 0x7f0a0200;
    public static final int slide = 0x7f0a0201;
    public static final int small = 0x7f0a0202;
    public static final int smallAppIcon = 0x7f0a0203;
    public static final int smallLabel = 0x7f0a0204;
    public static final int smartisan = 0x7f0a0205;
    public static final int snackbar_action = 0x7f0a0206;
    public static final int snackbar_text = 0x7f0a0207;
    public static final int snap = 0x7f0a0208;
    public static final int snapMargins = 0x7f0a0209;
    public static final int spacer = 0x7f0a020a;
    public static final int spherical_gl_surface_view = 0x7f0a020b;
    public static final int spline = 0x7f0a020c;
    public static final int split_action_bar = 0x7f0a020d;
    public static final int spread = 0x7f0a020e;
    public static final int spread_inside = 0x7f0a020f;
    public static final int square = 0x7f0a0210;
    public static final int src_atop = 0x7f0a0211;
    public static final int src_in = 0x7f0a0212;
    public static final int src_over = 0x7f0a0213;
    public static final int standard = 0x7f0a0214;
    public static final int start = 0x7f0a0215;
    public static final int startHorizontal = 0x7f0a0216;
    public static final int startVertical = 0x7f0a0217;
    public static final int staticLayout = 0x7f0a0218;
    public static final int staticPostLayout = 0x7f0a0219;
    public static final int statusBar = 0x7f0a021a;
    public static final int statusBarView = 0x7f0a021b;
    public static final int statusLivePhotoView = 0x7f0a021c;
    /**
     * status_bar (0x021d) and statusBar (0x021a) are distinct. statusBarView and
     * statusLivePhotoView fall between them because uppercase letters sort before the underscore.
     */
    public static final int status_bar = 0x7f0a021d;
    public static final int status_bar_latest_event_content = 0x7f0a021e;
    public static final int stop = 0x7f0a021f;
    public static final int storeGoogle = 0x7f0a0220;
    public static final int stretch = 0x7f0a0221;
    public static final int strokeView = 0x7f0a0222;
    public static final int subjectEDT = 0x7f0a0223;
    public static final int subjectLabel = 0x7f0a0224;
    public static final int submenuarrow = 0x7f0a0225;
    public static final int submitButton = 0x7f0a0226;
    public static final int submit_area = 0x7f0a0227;
    public static final int suggestRv = 0x7f0a0228;
    public static final int suggestionTV = 0x7f0a0229;
    public static final int surface_view = 0x7f0a022a;
    public static final int swipe_ic = 0x7f0a022b;
    /**
     * tVTitle (0x022c) differs from tvTitle (0x0266) only in the case of 'V', yet the two are 58
     * positions apart. Uppercase 'V' sorts before every lowercase second letter, so this name
     * comes before tabMode.
     */
    public static final int tVTitle = 0x7f0a022c;
    public static final int tabMode = 0x7f0a022d;
    public static final int tabs = 0x7f0a022e;
    public static final int tag = 0x7f0a022f;
    public static final int tag_accessibility_actions = 0x7f0a0230;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0231;
    public static final int tag_accessibility_heading = 0x7f0a0232;
    public static final int tag_accessibility_pane_title = 0x7f0a0233;
    public static final int tag_screen_reader_focusable = 0x7f0a0234;
    public static final int tag_transition_group = 0x7f0a0235;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0236;
    public static final int tag_unhandled_key_listeners = 0x7f0a0237;
    public static final int test_checkbox_android_button_tint = 0x7f0a0238;
    public static final int test_checkbox_app_button_tint = 0x7f0a0239;
    public static final int test_radiobutton_android_button_tint = 0x7f0a023a;
    public static final int test_radiobutton_app_button_tint = 0x7f0a023b;
    public static final int text = 0x7f0a023c;
    public static final int text2 = 0x7f0a023d;
    public static final int textEnd = 0x7f0a023e;
    public static final int textSpacerNoButtons = 0x7f0a023f;
    public static final int textSpacerNoTitle = 0x7f0a0240;
    public static final int textStart = 0x7f0a0241;
    public static final int textView = 0x7f0a0242;
    public static final int textWatcher = 0x7f0a0243;
    /**
     * text_input_end_icon comes after textWatcher (0x0243) and before textinput_counter (0x0246),
     * because '_' lies between 'W' and 'i'.
     */
    public static final int text_input_end_icon = 0x7f0a0244;
    public static final int text_input_start_icon = 0x7f0a0245;
    public static final int textinput_counter = 0x7f0a0246;
    public static final int textinput_error = 0x7f0a0247;
    public static final int textinput_helper_text = 0x7f0a0248;
    public static final int textinput_placeholder = 0x7f0a0249;
    public static final int textinput_prefix_text = 0x7f0a024a;
    public static final int textinput_suffix_text = 0x7f0a024b;
    public static final int texture_view = 0x7f0a024c;
    public static final int time = 0x7f0a024d;
    public static final int timestamp = 0x7f0a024e;
    public static final int title = 0x7f0a024f;
    public static final int titleDividerNoCustom = 0x7f0a0250;
    public static final int titleSetWallpaper = 0x7f0a0251;
    /**
     * titleText (0x0252) and title_text (0x0256) are separate fields four positions apart. title
     * (0x024f) comes first because it is a prefix of both.
     */
    public static final int titleText = 0x7f0a0252;
    public static final int titleTv = 0x7f0a0253;
    public static final int title_more_app = 0x7f0a0254;
    public static final int title_template = 0x7f0a0255;
    public static final int title_text = 0x7f0a0256;
    public static final int toggle = 0x7f0a0257;
    public static final int top = 0x7f0a0258;
    public static final int topPanel = 0x7f0a0259;
    public static final int topTrendsRv = 0x7f0a025a;
    public static final int touch_outside = 0x7f0a025b;
    public static final int transitionToEnd = 0x7f0a025c;
    public static final int transitionToStart = 0x7f0a025d;
    /**
     * transition_current_scene follows transitionToEnd and transitionToStart because 'T' is below
     * '_'.
     */
    public static final int transition_current_scene = 0x7f0a025e;
    public static final int transition_layout_save = 0x7f0a025f;
    public static final int transition_position = 0x7f0a0260;
    public static final int transition_scene_layoutid_cache = 0x7f0a0261;
    public static final int transition_transform = 0x7f0a0262;
    public static final int triangle = 0x7f0a0263;
    public static final int tvGuide = 0x7f0a0264;
    public static final int tvSubtitle = 0x7f0a0265;
    /**
     * tvTitle holds 0x0266, far from tVTitle at 0x022c.
     */
    public static final int tvTitle = 0x7f0a0266;
    public static final int txtInviteMsg = 0x7f0a0267;
    public static final int unchecked = 0x7f0a0268;
    public static final int uniform = 0x7f0a0269;
    public static final int unknown = 0x7f0a026a;
    public static final int unlabeled = 0x7f0a026b;
    public static final int up = 0x7f0a026c;
    public static final int useLogo = 0x7f0a026d;
    public static final int userWelcomeText = 0x7f0a026e;
    /**
     * user_button (0x026f) follows userWelcomeText because 'W' is below '_'. useLogo comes before
     * both because 'L' is below 'r'.
     */
    public static final int user_button = 0x7f0a026f;
    public static final int utilButton = 0x7f0a0270;
    public static final int vertical = 0x7f0a0271;
    public static final int video_decoder_gl_surface_view = 0x7f0a0272;
    public static final int viewPager = 0x7f0a0273;
    public static final int view_offset_helper = 0x7f0a0274;
    public static final int visible = 0x7f0a0275;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0276;
    public static final int wallpapersRv = 0x7f0a0277;
    public static final int water_drop = 0x7f0a0278;
    public static final int when_playing = 0x7f0a0279;
    public static final int withText = 0x7f0a027a;
    public static final int withinBounds = 0x7f0a027b;
    public static final int wrap = 0x7f0a027c;
    /**
     * wrap is a prefix of wrap_content, so it takes 0x027c and this name takes 0x027d.
     */
    public static final int wrap_content = 0x7f0a027d;
    public static final int zero_corner_chip = 0x7f0a027e;
    /**
     * zoom is the last entry: 0x027f is position 639, which confirms the count of 640 fields. Its
     * decimal value is 2131362431. Adding a name in sorted position while keeping the run gapless
     * shifts every later value by one, so every class that reads a shifted field must be
     * recompiled to see the change.
     */
    public static final int zoom = 0x7f0a027f;
}
