/*
 * Holds fixed tables of integer attribute ids, grouped into numbered sets, and index constants
 * that name positions inside some of those sets. Nothing is computed at run time: each array is
 * built once when the class is initialized, and each index constant is a literal that other
 * classes compile into their own code. A set and its index constants are linked only by position,
 * because STYLEABLE_n_ATTR_k always equals k and selects element k of STYLEABLE_n. The order of
 * ids inside an array is therefore part of its contract. Many sets have no index constants at all,
 * and several index runs skip positions.
 */
package app.resources;

/**
 * Styleable attribute sets and the indices of their attributes.
 */
public final class ResourceIds {
    /**
     * Twenty-nine ids in ascending order, with no index constants declared for this set. The final
     * modifier fixes only the field's reference, not the elements, and every reader shares this
     * one array instance. A write into it would change what every other user sees, so treat the
     * contents as read-only.
     */
    public static final int[] STYLEABLE_1 = new int[]{2130968649, 2130968656, 2130968657, 2130968867, 2130968868,
            2130968869, 2130968870, 2130968871, 2130968872, 2130968911, 2130968934, 2130968935, 2130968966,
            2130969104, 2130969112, 2130969118, 2130969119, 2130969123, 2130969142, 2130969164, 2130969290,
            2130969420, 2130969477, 2130969485, 2130969486, 2130969622, 2130969626, 2130969760, 2130969775};
    /**
     * A one-element set. The same value, 16842931, is also element 0 of STYLEABLE_43, STYLEABLE_68
     * and STYLEABLE_101, so one id can sit in several sets.
     */
    public static final int[] STYLEABLE_2 = new int[]{16842931};
    /**
     * A one-element set whose value is also element 0 of STYLEABLE_27 and element 3 of
     * STYLEABLE_132. The index of an id is local to the array that holds it.
     */
    public static final int[] STYLEABLE_3 = new int[]{16843071};
    /**
     * An empty set, so any indexed read throws ArrayIndexOutOfBoundsException. STYLEABLE_14 is
     * also empty, but each new int[0] is its own object, so a reference comparison between the two
     * yields false.
     */
    public static final int[] STYLEABLE_4 = new int[0];
    /**
     * Six ascending ids. Five of them, all except 2130968801, also appear in STYLEABLE_1, but at
     * positions 0, 1, 13, 26 and 28 there instead of 0, 1, 3, 4 and 5 here.
     */
    public static final int[] STYLEABLE_5 = new int[]{2130968649, 2130968656, 2130968801, 2130969104, 2130969626,
            2130969775};
    public static final int[] STYLEABLE_6 = new int[]{2130968995, 2130969148};
    /**
     * Ascending order places the single smaller value, 16842994, at position 0, ahead of the seven
     * larger ids. No index constants are declared for this set.
     */
    public static final int[] STYLEABLE_7 = new int[]{16842994, 2130968713, 2130968716, 2130969279, 2130969280,
            2130969415, 2130969556, 2130969564};
    /**
     * This set has the same six values in the same order as STYLEABLE_123, yet the two are
     * separate array objects. Editing one leaves the other unchanged.
     */
    public static final int[] STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Two ids. The second, 16843161, is also element 0 of STYLEABLE_10 and the only element of
     * STYLEABLE_124.
     */
    public static final int[] STYLEABLE_9 = new int[]{16842960, 16843161};
    public static final int[] STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130968966, 2130968996,
            2130969266, 2130969267, 2130969268, 2130969608};
    public static final int[] STYLEABLE_12 = new int[]{2130969599, 2130969600, 2130969604, 2130969605};
    /**
     * Three ids, and each of positions 0 through 2 gets an index constant right below, so every
     * element of this set has a name.
     */
    public static final int[] STYLEABLE_13 = new int[]{2130969262, 2130969263, 2130969264};
    /**
     * Each constant equals its own position, so STYLEABLE_13[STYLEABLE_13_ATTR_1] reads
     * 2130969263. These are compile-time constants with literal initializers, so other classes
     * copy the numbers into their own code. Changing one here without recompiling those classes
     * leaves them reading the old slot.
     */
    public static final int STYLEABLE_13_ATTR_0 = 0;
    public static final int STYLEABLE_13_ATTR_1 = 1;
    public static final int STYLEABLE_13_ATTR_2 = 2;
    /**
     * The second empty set. Like STYLEABLE_4, it has length 0 and no valid index.
     */
    public static final int[] STYLEABLE_14 = new int[0];
    public static final int[] STYLEABLE_15 = new int[]{16843033, 2130969587, 2130969757, 2130969758};
    public static final int[] STYLEABLE_16 = new int[]{16843074, 2130969753, 2130969754, 2130969755};
    public static final int[] STYLEABLE_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * Twenty-two ids, starting with 16842804, which is also element 0 of STYLEABLE_29, _86, _113,
     * _114, _133 and _135. The last four ids here, 2130969074, 2130969083, 2130969669 and
     * 2130969726, are also the last four of STYLEABLE_130.
     */
    public static final int[] STYLEABLE_18 = new int[]{16842804, 2130968643, 2130968644, 2130968645, 2130968646,
            2130968647, 2130968947, 2130968948, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954,
            2130968955, 2130968970, 2130969034, 2130969074, 2130969083, 2130969190, 2130969270, 2130969669,
            2130969726};
    /**
     * A long ascending set with no index constants. Between 2130968591 and 2130968593 it skips
     * 2130968592, which appears instead in STYLEABLE_90. Runs of nearby ids are therefore not
     * guaranteed to be complete in any one set.
     */
    public static final int[] STYLEABLE_19 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968619, 2130968620,
            2130968621, 2130968622, 2130968641, 2130968686, 2130968705, 2130968706, 2130968707, 2130968708,
            2130968709, 2130968718, 2130968719, 2130968746, 2130968757, 2130968814, 2130968815, 2130968816,
            2130968818, 2130968819, 2130968820, 2130968821, 2130968840, 2130968842, 2130968853, 2130968882,
            2130968931, 2130968932, 2130968933, 2130968937, 2130968942, 2130968959, 2130968960, 2130968963,
            2130968964, 2130968965, 2130969118, 2130969136, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969448, 2130969449, 2130969450, 2130969476, 2130969478, 2130969493, 2130969496,
            2130969497, 2130969498, 2130969525, 2130969528, 2130969529, 2130969530, 2130969575, 2130969576,
            2130969633, 2130969692, 2130969694, 2130969695, 2130969696, 2130969698, 2130969699, 2130969700,
            2130969701, 2130969713, 2130969715, 2130969778, 2130969779, 2130969781, 2130969782, 2130969822,
            2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849,
            2130969850, 2130969851};
    /**
     * Twelve ascending ids, and each of positions 0 through 11 gets a constant below. For example,
     * STYLEABLE_20_ATTR_6 picks 2130969120, the first id after the run 2130968650 to 2130968665.
     */
    public static final int[] STYLEABLE_20 = new int[]{2130968650, 2130968660, 2130968661, 2130968663, 2130968664,
            2130968665, 2130969120, 2130969121, 2130969346, 2130969427, 2130969820, 2130969821};
    /**
     * This unbroken run of constants covers every element. Inserting an id into the array without
     * renumbering would shift every later constant onto a different id.
     */
    public static final int STYLEABLE_20_ATTR_0 = 0;
    public static final int STYLEABLE_20_ATTR_1 = 1;
    public static final int STYLEABLE_20_ATTR_2 = 2;
    public static final int STYLEABLE_20_ATTR_3 = 3;
    public static final int STYLEABLE_20_ATTR_4 = 4;
    public static final int STYLEABLE_20_ATTR_5 = 5;
    public static final int STYLEABLE_20_ATTR_6 = 6;
    public static final int STYLEABLE_20_ATTR_7 = 7;
    public static final int STYLEABLE_20_ATTR_8 = 8;
    public static final int STYLEABLE_20_ATTR_9 = 9;
    public static final int STYLEABLE_20_ATTR_10 = 10;
    public static final int STYLEABLE_20_ATTR_11 = 11;
    public static final int[] STYLEABLE_21 = new int[]{16843065, 2130969109, 2130969143, 2130969359, 2130969549,
            2130969551, 2130969791, 2130969794, 2130969799};
    public static final int[] STYLEABLE_22 = new int[]{2130968618, 2130968658, 2130968966, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969113, 2130969354, 2130969419,
            2130969440, 2130969442, 2130969443, 2130969508};
    public static final int[] STYLEABLE_23 = new int[]{16843072, 2130968857, 2130969158};
    /**
     * Twenty-four ids at positions 0 to 23. The seven ids 2130969295 through 2130969446 sit at
     * positions 14 to 20 here, while they fill positions 0 to 6 of STYLEABLE_60, so the same id is
     * reached through different indices in the two sets.
     */
    public static final int[] STYLEABLE_24 = new int[]{16843039, 16843040, 16843840, 2130968658, 2130968672,
            2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 2130968680, 2130968681,
            2130969097, 2130969295, 2130969296, 2130969297, 2130969440, 2130969442, 2130969443, 2130969446,
            2130969536, 2130969544, 2130969548};
    /**
     * The constants for this set run from 0 to 21 and then 23. For example, STYLEABLE_24_ATTR_3
     * picks 2130968658, the first id after the three smaller values at positions 0 to 2.
     */
    public static final int STYLEABLE_24_ATTR_0 = 0;
    public static final int STYLEABLE_24_ATTR_1 = 1;
    public static final int STYLEABLE_24_ATTR_2 = 2;
    public static final int STYLEABLE_24_ATTR_3 = 3;
    public static final int STYLEABLE_24_ATTR_4 = 4;
    public static final int STYLEABLE_24_ATTR_5 = 5;
    public static final int STYLEABLE_24_ATTR_6 = 6;
    public static final int STYLEABLE_24_ATTR_7 = 7;
    public static final int STYLEABLE_24_ATTR_8 = 8;
    public static final int STYLEABLE_24_ATTR_9 = 9;
    public static final int STYLEABLE_24_ATTR_10 = 10;
    public static final int STYLEABLE_24_ATTR_11 = 11;
    public static final int STYLEABLE_24_ATTR_12 = 12;
    public static final int STYLEABLE_24_ATTR_13 = 13;
    public static final int STYLEABLE_24_ATTR_14 = 14;
    public static final int STYLEABLE_24_ATTR_15 = 15;
    public static final int STYLEABLE_24_ATTR_16 = 16;
    public static final int STYLEABLE_24_ATTR_17 = 17;
    public static final int STYLEABLE_24_ATTR_18 = 18;
    public static final int STYLEABLE_24_ATTR_19 = 19;
    public static final int STYLEABLE_24_ATTR_20 = 20;
    public static final int STYLEABLE_24_ATTR_21 = 21;
    /**
     * Position 22, which holds 2130969544, has no constant declared. The run jumps from 21 to this
     * one, so STYLEABLE_24_ATTR_23 reads the last element, 2130969548.
     */
    public static final int STYLEABLE_24_ATTR_23 = 23;
    public static final int[] STYLEABLE_25 = new int[]{2130968623};
    public static final int[] STYLEABLE_26 = new int[]{2130969492, 2130969547};
    /**
     * Thirteen ids. The last five, 2130968873, 874, 876, 877 and 879, are a subset of
     * STYLEABLE_116, which also has 2130968875 and 2130968878 between them. Positions in the two
     * sets therefore diverge after the first two shared ids.
     */
    public static final int[] STYLEABLE_27 = new int[]{16843071, 16843072, 2130968722, 2130968723, 2130968724,
            2130968726, 2130968727, 2130968728, 2130968873, 2130968874, 2130968876, 2130968877, 2130968879};
    public static final int[] STYLEABLE_28 = new int[]{16843016, 2130968743, 2130968744, 2130968745};
    /**
     * Forty-two ids at positions 0 to 41: seven smaller values first, then thirty-five larger ones
     * in ascending order.
     */
    public static final int[] STYLEABLE_29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968749, 2130968750, 2130968754, 2130968755, 2130968758, 2130968759, 2130968760,
            2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968773,
            2130968774, 2130968775, 2130968777, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798,
            2130968799, 2130968800, 2130968982, 2130969110, 2130969124, 2130969128, 2130969511, 2130969536,
            2130969544, 2130969553, 2130969716, 2130969732};
    /**
     * The constants map one-to-one onto positions, so STYLEABLE_29_ATTR_7 reads 2130968749, the
     * first id after the seven smaller values.
     */
    public static final int STYLEABLE_29_ATTR_0 = 0;
    public static final int STYLEABLE_29_ATTR_1 = 1;
    public static final int STYLEABLE_29_ATTR_2 = 2;
    public static final int STYLEABLE_29_ATTR_3 = 3;
    public static final int STYLEABLE_29_ATTR_4 = 4;
    public static final int STYLEABLE_29_ATTR_5 = 5;
    public static final int STYLEABLE_29_ATTR_6 = 6;
    public static final int STYLEABLE_29_ATTR_7 = 7;
    public static final int STYLEABLE_29_ATTR_8 = 8;
    public static final int STYLEABLE_29_ATTR_9 = 9;
    public static final int STYLEABLE_29_ATTR_10 = 10;
    public static final int STYLEABLE_29_ATTR_11 = 11;
    public static final int STYLEABLE_29_ATTR_12 = 12;
    public static final int STYLEABLE_29_ATTR_13 = 13;
    public static final int STYLEABLE_29_ATTR_14 = 14;
    public static final int STYLEABLE_29_ATTR_15 = 15;
    public static final int STYLEABLE_29_ATTR_16 = 16;
    public static final int STYLEABLE_29_ATTR_17 = 17;
    public static final int STYLEABLE_29_ATTR_18 = 18;
    public static final int STYLEABLE_29_ATTR_19 = 19;
    public static final int STYLEABLE_29_ATTR_20 = 20;
    public static final int STYLEABLE_29_ATTR_21 = 21;
    public static final int STYLEABLE_29_ATTR_22 = 22;
    public static final int STYLEABLE_29_ATTR_23 = 23;
    public static final int STYLEABLE_29_ATTR_24 = 24;
    public static final int STYLEABLE_29_ATTR_25 = 25;
    public static final int STYLEABLE_29_ATTR_26 = 26;
    public static final int STYLEABLE_29_ATTR_27 = 27;
    public static final int STYLEABLE_29_ATTR_28 = 28;
    public static final int STYLEABLE_29_ATTR_29 = 29;
    public static final int STYLEABLE_29_ATTR_30 = 30;
    public static final int STYLEABLE_29_ATTR_31 = 31;
    public static final int STYLEABLE_29_ATTR_32 = 32;
    public static final int STYLEABLE_29_ATTR_33 = 33;
    public static final int STYLEABLE_29_ATTR_34 = 34;
    public static final int STYLEABLE_29_ATTR_35 = 35;
    public static final int STYLEABLE_29_ATTR_36 = 36;
    public static final int STYLEABLE_29_ATTR_37 = 37;
    /**
     * Position 38, which holds 2130969544, has no constant, while 37 (2130969536) and 39
     * (2130969553) do. STYLEABLE_29_ATTR_41 reads the last element, 2130969732.
     */
    public static final int STYLEABLE_29_ATTR_39 = 39;
    public static final int STYLEABLE_29_ATTR_40 = 40;
    public static final int STYLEABLE_29_ATTR_41 = 41;
    public static final int[] STYLEABLE_30 = new int[]{2130968748, 2130968769, 2130968770, 2130968771, 2130969533,
            2130969565, 2130969566};
    public static final int[] STYLEABLE_31 = new int[]{2130969144, 2130969146, 2130969147};
    /**
     * Both positions are named, so ATTR_0 reads 2130968790 and ATTR_1 reads 2130968793.
     */
    public static final int[] STYLEABLE_32 = new int[]{2130968790, 2130968793};
    public static final int STYLEABLE_32_ATTR_0 = 0;
    public static final int STYLEABLE_32_ATTR_1 = 1;
    /**
     * 2130969326 sits at position 1 here but is the only element, at position 0, of STYLEABLE_107.
     * STYLEABLE_33_ATTR_1 and STYLEABLE_107_ATTR_0 therefore name the same id through different
     * numbers.
     */
    public static final int[] STYLEABLE_33 = new int[]{2130968791, 2130969326, 2130969534};
    public static final int STYLEABLE_33_ATTR_0 = 0;
    public static final int STYLEABLE_33_ATTR_1 = 1;
    public static final int STYLEABLE_33_ATTR_2 = 2;
    public static final int[] STYLEABLE_34 = new int[]{2130968805, 2130968806, 2130968807, 2130968880, 2130968998,
            2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969013,
            2130969091, 2130969349, 2130969519, 2130969521, 2130969609, 2130969760, 2130969762, 2130969763,
            2130969771, 2130969774, 2130969777};
    public static final int[] STYLEABLE_35 = new int[]{2130969200, 2130969201};
    public static final int[] STYLEABLE_36 = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969186};
    public static final int[] STYLEABLE_37 = new int[]{16843015, 2130968710, 2130968720, 2130968721};
    /**
     * A large set that shares a long run of ids, roughly 2130969202 through 2130969257, with
     * STYLEABLE_39, _41 and _66. These sets are not identical, so offsets into the run cannot be
     * carried from one set to another.
     */
    public static final int[] STYLEABLE_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968628, 2130968631, 2130968667, 2130968668, 2130968669, 2130968742, 2130968862,
            2130968863, 2130968946, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
            2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969068,
            2130969069, 2130969070, 2130969071, 2130969072, 2130969100, 2130969202, 2130969203, 2130969204,
            2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
            2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244,
            2130969245, 2130969246, 2130969247, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
            2130969254, 2130969255, 2130969256, 2130969257, 2130969260, 2130969265, 2130969409, 2130969410,
            2130969456, 2130969463, 2130969469, 2130969487, 2130969488, 2130969489, 2130969802, 2130969804,
            2130969806, 2130969827};
    /**
     * Unlike STYLEABLE_38, this set contains 2130969261 and lacks 2130969409. Both sets hold
     * 2130969220 and 2130969243.
     */
    public static final int[] STYLEABLE_39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968667,
            2130968668, 2130968669, 2130968742, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785,
            2130968859, 2130968862, 2130968863, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058,
            2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066,
            2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969100, 2130969194, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
            2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969260, 2130969261,
            2130969265};
    public static final int[] STYLEABLE_40 = new int[]{2130968865, 2130969468};
    /**
     * This set skips 2130969220 and 2130969243, which STYLEABLE_38 and STYLEABLE_39 both contain.
     * Every id after each gap sits one or two places earlier than its run neighbours would
     * suggest.
     */
    public static final int[] STYLEABLE_41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968667, 2130968668, 2130968669, 2130968742,
            2130968858, 2130968862, 2130968863, 2130968929, 2130968946, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
            2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969100,
            2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
            2130969218, 2130969219, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
            2130969244, 2130969245, 2130969246, 2130969247, 2130969249, 2130969250, 2130969251, 2130969252,
            2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969260, 2130969265, 2130969409,
            2130969410, 2130969456, 2130969463, 2130969469, 2130969489, 2130969804, 2130969806};
    public static final int[] STYLEABLE_42 = new int[]{2130969185, 2130969607};
    public static final int[] STYLEABLE_43 = new int[]{16842931, 2130969197, 2130969198, 2130969199, 2130969248,
            2130969258, 2130969259};
    public static final int[] STYLEABLE_44 = new int[]{2130968639, 2130968905, 2130968906, 2130968907, 2130968908,
            2130968909, 2130968910, 2130968912, 2130968913, 2130968914, 2130969356};
    public static final int[] STYLEABLE_45 = new int[]{2130968637, 2130968638, 2130968666, 2130968813, 2130968951,
            2130969095, 2130969574, 2130969738};
    /**
     * A single id, 2130968966, which also appears in STYLEABLE_1, _11, _22, _47, _49, _74, _99,
     * _101, _113 and _120 at differing positions.
     */
    public static final int[] STYLEABLE_46 = new int[]{2130968966};
    public static final int[] STYLEABLE_47 = new int[]{2130968804, 2130968966, 2130969006, 2130969007, 2130969110,
            2130969553, 2130969557};
    /**
     * Two ids with both positions named. Element 0, 2130968670, is also the whole of STYLEABLE_50.
     */
    public static final int[] STYLEABLE_48 = new int[]{2130968670, 2130968671};
    public static final int STYLEABLE_48_ATTR_0 = 0;
    public static final int STYLEABLE_48_ATTR_1 = 1;
    /**
     * Seventeen ids at positions 0 to 16. The index constants below cover 0 to 12, then 15 and 16.
     */
    public static final int[] STYLEABLE_49 = new int[]{16842766, 2130968658, 2130968659, 2130968685, 2130968966,
            2130968982, 2130969021, 2130969022, 2130969110, 2130969122, 2130969348, 2130969483, 2130969511,
            2130969536, 2130969544, 2130969553, 2130969816};
    public static final int STYLEABLE_49_ATTR_0 = 0;
    public static final int STYLEABLE_49_ATTR_1 = 1;
    public static final int STYLEABLE_49_ATTR_2 = 2;
    public static final int STYLEABLE_49_ATTR_3 = 3;
    public static final int STYLEABLE_49_ATTR_4 = 4;
    public static final int STYLEABLE_49_ATTR_5 = 5;
    public static final int STYLEABLE_49_ATTR_6 = 6;
    public static final int STYLEABLE_49_ATTR_7 = 7;
    public static final int STYLEABLE_49_ATTR_8 = 8;
    public static final int STYLEABLE_49_ATTR_9 = 9;
    public static final int STYLEABLE_49_ATTR_10 = 10;
    public static final int STYLEABLE_49_ATTR_11 = 11;
    public static final int STYLEABLE_49_ATTR_12 = 12;
    /**
     * Positions 13 and 14, which hold 2130969536 and 2130969544, have no constants. The named run
     * resumes at 15, which reads 2130969553, and ends at 16, the last element, 2130969816.
     */
    public static final int STYLEABLE_49_ATTR_15 = 15;
    public static final int STYLEABLE_49_ATTR_16 = 16;
    /**
     * A one-element set whose only constant, 0, reads 2130968670, the same id that
     * STYLEABLE_48_ATTR_0 reads.
     */
    public static final int[] STYLEABLE_50 = new int[]{2130968670};
    public static final int STYLEABLE_50_ATTR_0 = 0;
    public static final int[] STYLEABLE_51 = new int[]{2130969175, 2130969272};
    public static final int[] STYLEABLE_52 = new int[]{2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
            2130969080, 2130969081};
    public static final int[] STYLEABLE_53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969073,
            2130969082, 2130969083, 2130969084, 2130969812};
    /**
     * Three ids, each with a constant. STYLEABLE_54_ATTR_2 reads 2130969093, the only larger value
     * after the two smaller ones.
     */
    public static final int[] STYLEABLE_54 = new int[]{16843017, 16843264, 2130969093};
    public static final int STYLEABLE_54_ATTR_0 = 0;
    public static final int STYLEABLE_54_ATTR_1 = 1;
    public static final int STYLEABLE_54_ATTR_2 = 2;
    /**
     * Three ids. 16842961 sits at position 2 here.
     */
    public static final int[] STYLEABLE_55 = new int[]{16842755, 16842960, 16842961};
    /**
     * This set drops the middle id of STYLEABLE_55, so 16842961 moves to position 1. An index
     * taken from STYLEABLE_55 would read past the end here.
     */
    public static final int[] STYLEABLE_56 = new int[]{16842755, 16842961};
    public static final int[] STYLEABLE_57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_58 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_59 = new int[]{2130968626, 2130968682, 2130968704, 2130968881, 2130968902,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969438, 2130969513, 2130969514, 2130969516,
            2130969835};
    public static final int[] STYLEABLE_60 = new int[]{2130969295, 2130969296, 2130969297, 2130969440, 2130969442,
            2130969443, 2130969446};
    public static final int[] STYLEABLE_61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968904, 2130969094, 2130969409,
            2130969411, 2130969802, 2130969804, 2130969806};
    /**
     * Twenty-one ids that share their first sixteen, in the same order, with STYLEABLE_64 below.
     */
    public static final int[] STYLEABLE_62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968904, 2130969094, 2130969409, 2130969411, 2130969804,
            2130969806, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841};
    public static final int[] STYLEABLE_63 = new int[]{2130968904, 2130968946, 2130969094, 2130969183, 2130969411,
            2130969456, 2130969458, 2130969459, 2130969460, 2130969461, 2130969567, 2130969804};
    /**
     * This set ends with 2130969836 through 2130969840, while STYLEABLE_62 ends with 2130969837
     * through 2130969841. From position 16 on, the same position holds different ids in the two
     * sets.
     */
    public static final int[] STYLEABLE_64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968904, 2130969094, 2130969409, 2130969411, 2130969804,
            2130969806, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840};
    public static final int[] STYLEABLE_65 = new int[]{2130969094, 2130969411, 2130969412, 2130969413, 2130969429,
            2130969431, 2130969432, 2130969808, 2130969809, 2130969810, 2130969824, 2130969825, 2130969826};
    public static final int[] STYLEABLE_66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968667, 2130968668, 2130968669, 2130968742, 2130968862, 2130968863,
            2130969100, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232,
            2130969233, 2130969234, 2130969235, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969249, 2130969250,
            2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969260,
            2130969265, 2130969347, 2130969351, 2130969358, 2130969362};
    public static final int[] STYLEABLE_67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968935,
            2130968940, 2130969352, 2130969552};
    public static final int[] STYLEABLE_68 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_69 = new int[]{2130969141, 2130969145};
    public static final int[] STYLEABLE_70 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_71 = new int[]{2130968651, 2130968652, 2130968653, 2130968654};
    public static final int[] STYLEABLE_72 = new int[]{2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
            2130969303};
    /**
     * Six ids with every position named, from ATTR_0, which reads 16843296, to ATTR_5, which reads
     * 2130969563.
     */
    public static final int[] STYLEABLE_73 = new int[]{16843296, 16843916, 2130969560, 2130969561, 2130969562,
            2130969563};
    public static final int STYLEABLE_73_ATTR_0 = 0;
    public static final int STYLEABLE_73_ATTR_1 = 1;
    public static final int STYLEABLE_73_ATTR_2 = 2;
    public static final int STYLEABLE_73_ATTR_3 = 3;
    public static final int STYLEABLE_73_ATTR_4 = 4;
    public static final int STYLEABLE_73_ATTR_5 = 5;
    /**
     * Twenty-two ids at positions 0 to 21. The constants below cover 0 to 16 and 19 to 21.
     */
    public static final int[] STYLEABLE_74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968658, 2130968659, 2130968890, 2130968966, 2130969123, 2130969125, 2130969126, 2130969127,
            2130969129, 2130969130, 2130969511, 2130969536, 2130969544, 2130969610, 2130969613, 2130969776};
    public static final int STYLEABLE_74_ATTR_0 = 0;
    public static final int STYLEABLE_74_ATTR_1 = 1;
    public static final int STYLEABLE_74_ATTR_2 = 2;
    public static final int STYLEABLE_74_ATTR_3 = 3;
    public static final int STYLEABLE_74_ATTR_4 = 4;
    public static final int STYLEABLE_74_ATTR_5 = 5;
    public static final int STYLEABLE_74_ATTR_6 = 6;
    public static final int STYLEABLE_74_ATTR_7 = 7;
    public static final int STYLEABLE_74_ATTR_8 = 8;
    public static final int STYLEABLE_74_ATTR_9 = 9;
    public static final int STYLEABLE_74_ATTR_10 = 10;
    public static final int STYLEABLE_74_ATTR_11 = 11;
    public static final int STYLEABLE_74_ATTR_12 = 12;
    public static final int STYLEABLE_74_ATTR_13 = 13;
    public static final int STYLEABLE_74_ATTR_14 = 14;
    public static final int STYLEABLE_74_ATTR_15 = 15;
    public static final int STYLEABLE_74_ATTR_16 = 16;
    /**
     * Positions 17 and 18, which hold 2130969536 and 2130969544, have no constants.
     * STYLEABLE_74_ATTR_19 therefore reads 2130969610.
     */
    public static final int STYLEABLE_74_ATTR_19 = 19;
    public static final int STYLEABLE_74_ATTR_20 = 20;
    public static final int STYLEABLE_74_ATTR_21 = 21;
    /**
     * Four ids, each with a constant. ATTR_0 reads 16842766, which is also element 0 of
     * STYLEABLE_49, _89 and _118.
     */
    public static final int[] STYLEABLE_75 = new int[]{16842766, 2130968747, 2130969533, 2130969566};
    public static final int STYLEABLE_75_ATTR_0 = 0;
    public static final int STYLEABLE_75_ATTR_1 = 1;
    public static final int STYLEABLE_75_ATTR_2 = 2;
    public static final int STYLEABLE_75_ATTR_3 = 3;
    /**
     * Ten ids at positions 0 to 9. The constants below skip 0 and 5.
     */
    public static final int[] STYLEABLE_76 = new int[]{16843277, 2130968917, 2130968918, 2130968919, 2130968920,
            2130969425, 2130969495, 2130969852, 2130969853, 2130969854};
    /**
     * Position 0 (16843277) and position 5 (2130969425) have no constants. ATTR_1 reads
     * 2130968917, and ATTR_9 reads the last element, 2130969854.
     */
    public static final int STYLEABLE_76_ATTR_1 = 1;
    public static final int STYLEABLE_76_ATTR_2 = 2;
    public static final int STYLEABLE_76_ATTR_3 = 3;
    public static final int STYLEABLE_76_ATTR_4 = 4;
    public static final int STYLEABLE_76_ATTR_6 = 6;
    public static final int STYLEABLE_76_ATTR_7 = 7;
    public static final int STYLEABLE_76_ATTR_8 = 8;
    public static final int STYLEABLE_76_ATTR_9 = 9;
    /**
     * Ten ids with every position named. ATTR_4 reads 2130969156, the first id after the four
     * smaller values.
     */
    public static final int[] STYLEABLE_77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969156,
            2130969168, 2130969169, 2130969176, 2130969177, 2130969181};
    public static final int STYLEABLE_77_ATTR_0 = 0;
    public static final int STYLEABLE_77_ATTR_1 = 1;
    public static final int STYLEABLE_77_ATTR_2 = 2;
    public static final int STYLEABLE_77_ATTR_3 = 3;
    public static final int STYLEABLE_77_ATTR_4 = 4;
    public static final int STYLEABLE_77_ATTR_5 = 5;
    public static final int STYLEABLE_77_ATTR_6 = 6;
    public static final int STYLEABLE_77_ATTR_7 = 7;
    public static final int STYLEABLE_77_ATTR_8 = 8;
    public static final int STYLEABLE_77_ATTR_9 = 9;
    public static final int[] STYLEABLE_78 = new int[]{16843237, 2130968725, 2130968749, 2130968751, 2130968752,
            2130968753, 2130968754, 2130969511, 2130969536, 2130969544, 2130969601, 2130969610, 2130969613};
    /**
     * Eleven ids at positions 0 to 10. The constants below skip position 5.
     */
    public static final int[] STYLEABLE_79 = new int[]{16843015, 2130968710, 2130968712, 2130968714, 2130968715,
            2130968720, 2130968740, 2130968756, 2130968984, 2130968991, 2130969818};
    public static final int STYLEABLE_79_ATTR_0 = 0;
    public static final int STYLEABLE_79_ATTR_1 = 1;
    public static final int STYLEABLE_79_ATTR_2 = 2;
    public static final int STYLEABLE_79_ATTR_3 = 3;
    public static final int STYLEABLE_79_ATTR_4 = 4;
    /**
     * Position 5, which holds 2130968720, has no constant here. STYLEABLE_82 below names that same
     * id at its position 0.
     */
    public static final int STYLEABLE_79_ATTR_6 = 6;
    public static final int STYLEABLE_79_ATTR_7 = 7;
    public static final int STYLEABLE_79_ATTR_8 = 8;
    public static final int STYLEABLE_79_ATTR_9 = 9;
    public static final int STYLEABLE_79_ATTR_10 = 10;
    public static final int[] STYLEABLE_80 = new int[]{2130969602, 2130969603};
    public static final int[] STYLEABLE_81 = new int[]{2130968936, 2130968938, 2130968939, 2130968941, 2130969191};
    /**
     * Two ids, both named. 2130968720 is position 0 here and position 5 in STYLEABLE_79, and
     * 2130969818 is position 1 here and position 10 there, so only the constant from the matching
     * set reads the intended slot.
     */
    public static final int[] STYLEABLE_82 = new int[]{2130968720, 2130969818};
    public static final int STYLEABLE_82_ATTR_0 = 0;
    public static final int STYLEABLE_82_ATTR_1 = 1;
    /**
     * Both positions are named, for the pair 2130969536 and 2130969544. That same pair has no
     * constants in STYLEABLE_49, _74 and _132.
     */
    public static final int[] STYLEABLE_83 = new int[]{2130969536, 2130969544};
    public static final int STYLEABLE_83_ATTR_0 = 0;
    public static final int STYLEABLE_83_ATTR_1 = 1;
    public static final int[] STYLEABLE_84 = new int[]{2130969741, 2130969742, 2130969743, 2130969795, 2130969796,
            2130969797};
    /**
     * Three ids with all positions named. This set differs from STYLEABLE_86 only at position 0,
     * so ATTR_1 and ATTR_2 of the two sets read the same ids.
     */
    public static final int[] STYLEABLE_85 = new int[]{16843958, 16844159, 2130969270};
    public static final int STYLEABLE_85_ATTR_0 = 0;
    public static final int STYLEABLE_85_ATTR_1 = 1;
    public static final int STYLEABLE_85_ATTR_2 = 2;
    /**
     * Position 0 holds 16842804 here but 16843958 in STYLEABLE_85, so STYLEABLE_86_ATTR_0 reads a
     * different id from STYLEABLE_85_ATTR_0 despite the equal number.
     */
    public static final int[] STYLEABLE_86 = new int[]{16842804, 16844159, 2130969270};
    public static final int STYLEABLE_86_ATTR_0 = 0;
    public static final int STYLEABLE_86_ATTR_1 = 1;
    public static final int STYLEABLE_86_ATTR_2 = 2;
    public static final int[] STYLEABLE_87 = new int[]{2130968792, 2130969184};
    /**
     * Five ids with every position named. ATTR_4 reads the last one, 2130969761.
     */
    public static final int[] STYLEABLE_88 = new int[]{2130969291, 2130969293, 2130969419, 2130969623, 2130969761};
    public static final int STYLEABLE_88_ATTR_0 = 0;
    public static final int STYLEABLE_88_ATTR_1 = 1;
    public static final int STYLEABLE_88_ATTR_2 = 2;
    public static final int STYLEABLE_88_ATTR_3 = 3;
    public static final int STYLEABLE_88_ATTR_4 = 4;
    public static final int[] STYLEABLE_89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
            2130968614, 2130968625, 2130968866, 2130969129, 2130969130, 2130969428, 2130969550, 2130969784};
    public static final int[] STYLEABLE_91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969482, 2130969616};
    /**
     * Six consecutive ids, 2130969363 to 2130969368, with no index constants.
     */
    public static final int[] STYLEABLE_92 = new int[]{2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
            2130969368};
    public static final int[] STYLEABLE_93 = new int[]{2130968628, 2130968631, 2130968946, 2130969408, 2130969410,
            2130969456, 2130969487, 2130969488, 2130969489, 2130969804};
    public static final int[] STYLEABLE_94 = new int[]{2130969430, 2130969433};
    public static final int[] STYLEABLE_95 = new int[]{2130968634, 2130968903, 2130969194, 2130969369, 2130969409,
            2130969554};
    public static final int[] STYLEABLE_96 = new int[]{2130968921, 2130969195};
    public static final int[] STYLEABLE_97 = new int[]{2130969666, 2130969667, 2130969668};
    public static final int[] STYLEABLE_98 = new int[]{16843093, 16843097, 16843173, 2130969294, 2130969536};
    public static final int[] STYLEABLE_99 = new int[]{2130968658, 2130968966, 2130969154, 2130969155, 2130969160,
            2130969161, 2130969165, 2130969166, 2130969167, 2130969179, 2130969180, 2130969181, 2130969189,
            2130969353};
    public static final int[] STYLEABLE_100 = new int[]{2130969103, 2130969163, 2130969355, 2130969440, 2130969446};
    public static final int[] STYLEABLE_101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968688,
            2130968938, 2130968939, 2130968957, 2130968966, 2130969103, 2130969155, 2130969157, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969178, 2130969181, 2130969182, 2130969353, 2130969536,
            2130969544, 2130969617, 2130969618, 2130969619, 2130969620, 2130969785};
    public static final int[] STYLEABLE_102 = new int[]{2130968788, 2130969664};
    public static final int[] STYLEABLE_103 = new int[]{2130968640, 2130968943, 2130968944, 2130968945, 2130969269,
            2130969343, 2130969350, 2130969414, 2130969423, 2130969435, 2130969512, 2130969582, 2130969583,
            2130969584, 2130969585, 2130969586, 2130969787, 2130969788, 2130969789};
    public static final int[] STYLEABLE_104 = new int[]{16843126, 16843465, 2130969437};
    public static final int[] STYLEABLE_105 = new int[]{2130969598};
    public static final int[] STYLEABLE_106 = new int[]{16842972, 16843551, 2130969236, 2130969409, 2130969827};
    /**
     * A one-element set. Its only constant, declared next, reads 2130969326, which is position 1
     * of STYLEABLE_33.
     */
    public static final int[] STYLEABLE_107 = new int[]{2130969326};
    public static final int STYLEABLE_107_ATTR_0 = 0;
    public static final int[] STYLEABLE_108 = new int[]{2130969360, 2130969819};
    public static final int[] STYLEABLE_109 = new int[]{2130969439, 2130969445};
    public static final int[] STYLEABLE_110 = new int[]{16842948, 16842987, 16842993, 2130969026, 2130969027,
            2130969028, 2130969029, 2130969030, 2130969196, 2130969510, 2130969573, 2130969588};
    public static final int[] STYLEABLE_111 = new int[]{2130969149};
    public static final int[] STYLEABLE_112 = new int[]{2130968677};
    /**
     * The only position of STYLEABLE_112 is named 0 and reads 2130968677.
     */
    public static final int STYLEABLE_112_ATTR_0 = 0;
    public static final int[] STYLEABLE_113 = new int[]{16842804, 16843087, 16843088, 2130968922, 2130968925,
            2130968966, 2130969092, 2130969111, 2130969419, 2130969610, 2130969613, 2130969759};
    public static final int[] STYLEABLE_114 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
            16843364, 2130968629, 2130968630, 2130968642, 2130968794, 2130968856, 2130968924, 2130969098,
            2130969103, 2130969111, 2130969131, 2130969193, 2130969490, 2130969491, 2130969522, 2130969523,
            2130969524, 2130969621, 2130969630, 2130969817, 2130969828};
    /**
     * Ten ascending ids with every position named. The run skips 2130968890, which is position 8
     * of STYLEABLE_74, so ATTR_5 here reads 2130968891 and not 2130968890.
     */
    public static final int[] STYLEABLE_115 = new int[]{2130968885, 2130968886, 2130968887, 2130968888, 2130968889,
            2130968891, 2130968892, 2130968893, 2130968894, 2130968895};
    public static final int STYLEABLE_115_ATTR_0 = 0;
    public static final int STYLEABLE_115_ATTR_1 = 1;
    public static final int STYLEABLE_115_ATTR_2 = 2;
    public static final int STYLEABLE_115_ATTR_3 = 3;
    public static final int STYLEABLE_115_ATTR_4 = 4;
    public static final int STYLEABLE_115_ATTR_5 = 5;
    public static final int STYLEABLE_115_ATTR_6 = 6;
    public static final int STYLEABLE_115_ATTR_7 = 7;
    public static final int STYLEABLE_115_ATTR_8 = 8;
    public static final int STYLEABLE_115_ATTR_9 = 9;
    public static final int[] STYLEABLE_116 = new int[]{2130968873, 2130968874, 2130968875, 2130968876, 2130968877,
            2130968878, 2130968879, 2130969536, 2130969544, 2130969610, 2130969613};
    /**
     * Eight ids at positions 0 to 7. Constants are declared only for 2 through 6.
     */
    public static final int[] STYLEABLE_117 = new int[]{16843039, 16843040, 16843840, 2130968658, 2130968672,
            2130968884, 2130969536, 2130969544};
    /**
     * STYLEABLE_117_ATTR_2 reads 16843840 and ATTR_6 reads 2130969536. Positions 0, 1 and 7 have
     * no names, and position 7 holds 2130969544.
     */
    public static final int STYLEABLE_117_ATTR_2 = 2;
    public static final int STYLEABLE_117_ATTR_3 = 3;
    public static final int STYLEABLE_117_ATTR_4 = 4;
    public static final int STYLEABLE_117_ATTR_5 = 5;
    public static final int STYLEABLE_117_ATTR_6 = 6;
    public static final int[] STYLEABLE_118 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487,
            2130969101, 2130969102, 2130969187, 2130969188, 2130969361, 2130969739, 2130969740, 2130969744,
            2130969745, 2130969746, 2130969750, 2130969751, 2130969752, 2130969756, 2130969791, 2130969792,
            2130969793, 2130969798};
    public static final int[] STYLEABLE_119 = new int[]{2130969569, 2130969570, 2130969571};
    /**
     * Ten ids, each with a constant below.
     */
    public static final int[] STYLEABLE_120 = new int[]{16843039, 2130968613, 2130968632, 2130968655, 2130968658,
            2130968659, 2130968966, 2130969344, 2130969536, 2130969544};
    public static final int STYLEABLE_120_ATTR_0 = 0;
    public static final int STYLEABLE_120_ATTR_1 = 1;
    public static final int STYLEABLE_120_ATTR_2 = 2;
    public static final int STYLEABLE_120_ATTR_3 = 3;
    public static final int STYLEABLE_120_ATTR_4 = 4;
    public static final int STYLEABLE_120_ATTR_5 = 5;
    public static final int STYLEABLE_120_ATTR_6 = 6;
    public static final int STYLEABLE_120_ATTR_7 = 7;
    public static final int STYLEABLE_120_ATTR_8 = 8;
    /**
     * Unlike several other sets, this one also names the position of 2130969544:
     * STYLEABLE_120_ATTR_9 reads it as the last element.
     */
    public static final int STYLEABLE_120_ATTR_9 = 9;
    public static final int[] STYLEABLE_121 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969477};
    public static final int[] STYLEABLE_122 = new int[]{16842960, 2130968864};
    /**
     * The same six values in the same order as STYLEABLE_8, held in a separate array object.
     */
    public static final int[] STYLEABLE_123 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532,
            16843533};
    /**
     * A one-element set holding 16843161, which is also element 1 of STYLEABLE_9 and element 0 of
     * STYLEABLE_10.
     */
    public static final int[] STYLEABLE_124 = new int[]{16843161};
    public static final int[] STYLEABLE_125 = new int[]{2130968926};
    public static final int[] STYLEABLE_126 = new int[]{16843044, 16843045, 16843074, 2130969555, 2130969581,
            2130969631, 2130969632, 2130969634, 2130969747, 2130969748, 2130969749, 2130969790, 2130969800,
            2130969801};
    public static final int[] STYLEABLE_127 = new int[]{2130969818};
    public static final int[] STYLEABLE_128 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-seven ascending ids from 2130969635 to 2130969663. The run skips 2130969657 and
     * 2130969660, so position n holds 2130969635 + n only up to position 21.
     */
    public static final int[] STYLEABLE_129 = new int[]{2130969635, 2130969636, 2130969637, 2130969638, 2130969639,
            2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647,
            2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655,
            2130969656, 2130969658, 2130969659, 2130969661, 2130969662, 2130969663};
    /**
     * Sixteen ids at positions 0 to 15. The constants below cover 0 to 10, 12 and 14.
     */
    public static final int[] STYLEABLE_130 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969074, 2130969083, 2130969669,
            2130969726};
    public static final int STYLEABLE_130_ATTR_0 = 0;
    public static final int STYLEABLE_130_ATTR_1 = 1;
    public static final int STYLEABLE_130_ATTR_2 = 2;
    public static final int STYLEABLE_130_ATTR_3 = 3;
    public static final int STYLEABLE_130_ATTR_4 = 4;
    public static final int STYLEABLE_130_ATTR_5 = 5;
    public static final int STYLEABLE_130_ATTR_6 = 6;
    public static final int STYLEABLE_130_ATTR_7 = 7;
    public static final int STYLEABLE_130_ATTR_8 = 8;
    public static final int STYLEABLE_130_ATTR_9 = 9;
    public static final int STYLEABLE_130_ATTR_10 = 10;
    /**
     * Positions 11 (16844165), 13 (2130969083) and 15 (2130969726) have no constants.
     * STYLEABLE_130_ATTR_14 reads 2130969669.
     */
    public static final int STYLEABLE_130_ATTR_12 = 12;
    public static final int STYLEABLE_130_ATTR_14 = 14;
    public static final int[] STYLEABLE_131 = new int[]{2130969721};
    public static final int STYLEABLE_131_ATTR_0 = 0;
    /**
     * Seventy-two ids at positions 0 to 71: seven smaller values and then sixty-five larger ones.
     * The constants below name 0 to 59 and 62 to 71.
     */
    public static final int[] STYLEABLE_132 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
            2130968700, 2130968701, 2130968702, 2130968703, 2130968896, 2130968897, 2130968898, 2130968899,
            2130968900, 2130968901, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977,
            2130968978, 2130968979, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990,
            2130968992, 2130968993, 2130968997, 2130969105, 2130969106, 2130969107, 2130969108, 2130969114,
            2130969115, 2130969116, 2130969117, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455,
            2130969465, 2130969466, 2130969467, 2130969479, 2130969480, 2130969481, 2130969536, 2130969544,
            2130969591, 2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969627,
            2130969628, 2130969629};
    public static final int STYLEABLE_132_ATTR_0 = 0;
    public static final int STYLEABLE_132_ATTR_1 = 1;
    public static final int STYLEABLE_132_ATTR_2 = 2;
    public static final int STYLEABLE_132_ATTR_3 = 3;
    public static final int STYLEABLE_132_ATTR_4 = 4;
    public static final int STYLEABLE_132_ATTR_5 = 5;
    public static final int STYLEABLE_132_ATTR_6 = 6;
    public static final int STYLEABLE_132_ATTR_7 = 7;
    public static final int STYLEABLE_132_ATTR_8 = 8;
    public static final int STYLEABLE_132_ATTR_9 = 9;
    public static final int STYLEABLE_132_ATTR_10 = 10;
    public static final int STYLEABLE_132_ATTR_11 = 11;
    public static final int STYLEABLE_132_ATTR_12 = 12;
    public static final int STYLEABLE_132_ATTR_13 = 13;
    public static final int STYLEABLE_132_ATTR_14 = 14;
    public static final int STYLEABLE_132_ATTR_15 = 15;
    public static final int STYLEABLE_132_ATTR_16 = 16;
    public static final int STYLEABLE_132_ATTR_17 = 17;
    public static final int STYLEABLE_132_ATTR_18 = 18;
    public static final int STYLEABLE_132_ATTR_19 = 19;
    public static final int STYLEABLE_132_ATTR_20 = 20;
    public static final int STYLEABLE_132_ATTR_21 = 21;
    public static final int STYLEABLE_132_ATTR_22 = 22;
    public static final int STYLEABLE_132_ATTR_23 = 23;
    public static final int STYLEABLE_132_ATTR_24 = 24;
    public static final int STYLEABLE_132_ATTR_25 = 25;
    public static final int STYLEABLE_132_ATTR_26 = 26;
    public static final int STYLEABLE_132_ATTR_27 = 27;
    public static final int STYLEABLE_132_ATTR_28 = 28;
    public static final int STYLEABLE_132_ATTR_29 = 29;
    public static final int STYLEABLE_132_ATTR_30 = 30;
    public static final int STYLEABLE_132_ATTR_31 = 31;
    public static final int STYLEABLE_132_ATTR_32 = 32;
    public static final int STYLEABLE_132_ATTR_33 = 33;
    public static final int STYLEABLE_132_ATTR_34 = 34;
    public static final int STYLEABLE_132_ATTR_35 = 35;
    public static final int STYLEABLE_132_ATTR_36 = 36;
    public static final int STYLEABLE_132_ATTR_37 = 37;
    public static final int STYLEABLE_132_ATTR_38 = 38;
    public static final int STYLEABLE_132_ATTR_39 = 39;
    public static final int STYLEABLE_132_ATTR_40 = 40;
    public static final int STYLEABLE_132_ATTR_41 = 41;
    public static final int STYLEABLE_132_ATTR_42 = 42;
    public static final int STYLEABLE_132_ATTR_43 = 43;
    public static final int STYLEABLE_132_ATTR_44 = 44;
    public static final int STYLEABLE_132_ATTR_45 = 45;
    public static final int STYLEABLE_132_ATTR_46 = 46;
    public static final int STYLEABLE_132_ATTR_47 = 47;
    public static final int STYLEABLE_132_ATTR_48 = 48;
    public static final int STYLEABLE_132_ATTR_49 = 49;
    public static final int STYLEABLE_132_ATTR_50 = 50;
    public static final int STYLEABLE_132_ATTR_51 = 51;
    public static final int STYLEABLE_132_ATTR_52 = 52;
    public static final int STYLEABLE_132_ATTR_53 = 53;
    public static final int STYLEABLE_132_ATTR_54 = 54;
    public static final int STYLEABLE_132_ATTR_55 = 55;
    public static final int STYLEABLE_132_ATTR_56 = 56;
    public static final int STYLEABLE_132_ATTR_57 = 57;
    public static final int STYLEABLE_132_ATTR_58 = 58;
    public static final int STYLEABLE_132_ATTR_59 = 59;
    /**
     * Positions 60 and 61, which hold 2130969536 and 2130969544, have no constants.
     * STYLEABLE_132_ATTR_62 reads 2130969591, and ATTR_71 reads the last element, 2130969629.
     */
    public static final int STYLEABLE_132_ATTR_62 = 62;
    public static final int STYLEABLE_132_ATTR_63 = 63;
    public static final int STYLEABLE_132_ATTR_64 = 64;
    public static final int STYLEABLE_132_ATTR_65 = 65;
    public static final int STYLEABLE_132_ATTR_66 = 66;
    public static final int STYLEABLE_132_ATTR_67 = 67;
    public static final int STYLEABLE_132_ATTR_68 = 68;
    public static final int STYLEABLE_132_ATTR_69 = 69;
    public static final int STYLEABLE_132_ATTR_70 = 70;
    public static final int STYLEABLE_132_ATTR_71 = 71;
    /**
     * Three ids with every position named. ATTR_0 reads 16842804, the same first element that
     * STYLEABLE_86_ATTR_0 reads.
     */
    public static final int[] STYLEABLE_133 = new int[]{16842804, 2130968980, 2130968981};
    public static final int STYLEABLE_133_ATTR_0 = 0;
    public static final int STYLEABLE_133_ATTR_1 = 1;
    public static final int STYLEABLE_133_ATTR_2 = 2;
    public static final int[] STYLEABLE_134 = new int[]{16842927, 16843072, 2130968711, 2130968802, 2130968803,
            2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130969290, 2130969292,
            2130969345, 2130969353, 2130969417, 2130969418, 2130969477, 2130969622, 2130969624, 2130969625,
            2130969760, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969772,
            2130969773};
    public static final int[] STYLEABLE_135 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968658};
    public static final int[] STYLEABLE_136 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969802};
    public static final int[] STYLEABLE_137 = new int[]{16842960, 2130968648, 2130968860, 2130968861, 2130968961,
            2130969195, 2130969406, 2130969456, 2130969589, 2130969803, 2130969805};
    /**
     * Five ids. Element 0, 2130968864, is also position 1 of STYLEABLE_122.
     */
    public static final int[] STYLEABLE_138 = new int[]{2130968864, 2130969504, 2130969505, 2130969506, 2130969507};
    public static final int[] STYLEABLE_139 = new int[]{16842752, 16842970, 2130969441, 2130969444, 2130969737};
    public static final int[] STYLEABLE_140 = new int[]{16842964, 2130968658, 2130968659};
    /**
     * A one-element set holding 16842948. That value is element 0 of STYLEABLE_38, _39, _66 and
     * _110, and element 1 of STYLEABLE_67.
     */
    public static final int[] STYLEABLE_141 = new int[]{16842948};
    /**
     * Three ids with no index constants. 16842960, at position 0, also starts STYLEABLE_55 and
     * STYLEABLE_122.
     */
    public static final int[] STYLEABLE_142 = new int[]{16842960, 16842994, 16842995};
}
