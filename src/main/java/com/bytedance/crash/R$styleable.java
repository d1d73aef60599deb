package com.bytedance.crash;

/**
 * Same kind of table as com.airbnb.lottie's R$styleable, but equal field names do not mean equal
 * contents across the two classes. This class defines no index constants, and positions keep the
 * same meaning. Adding or removing an entry shifts every later one.
 */
public final class R$styleable {
    /**
     * Matches the lottie attrIds01 entry for entry. attrIds02 and attrIds03 below also match their
     * lottie namesakes.
     */
    public static final int[] attrIds01 = {
            2130968630, 2130968637, 2130968638, 2130968773, 2130968774, 2130968775, 2130968776,
            2130968777, 2130968778, 2130968804, 2130968816, 2130968817, 2130968836, 2130968913, 2130968920, 2130968926,
            2130968927, 2130968929, 2130968941, 2130968957, 2130969158, 2130969219, 2130969243, 2130969253, 2130969254,
            2130969408, 2130969411, 2130969486, 2130969496
    };
    public static final int[] attrIds02 = {
            16842931
    };
    public static final int[] attrIds03 = {16843071};
    /**
     * Equals lottie attrIds05, not lottie attrIds04, which is empty and has no counterpart here.
     * From this field through attrIds21, each name is one number below the lottie field with the
     * same contents.
     */
    public static final int[] attrIds04 = {
            2130968630,
            2130968637,
            2130968738,
            2130968913,
            2130969411,
            2130969496
    };
    public static final int[] attrIds05 = {
            2130968855,
            2130968942
    };
    public static final int[] attrIds06 = {
            16842994,
            2130968684,
            2130968685,
            2130969146,
            2130969147,
            2130969216,
            2130969301,
            2130969303
    };
    /**
     * Same values as attrIds38, but a distinct array object. Compare them with Arrays.equals, not
     * ==.
     */
    public static final int[] attrIds07 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    public static final int[] attrIds08 = {16842960, 16843161};
    public static final int[] attrIds09 = {
            16843161,
            16843849,
            16843850,
            16843851
    };
    public static final int[] attrIds10 = {
            16843033,
            2130969321,
            2130969484,
            2130969485
    };
    public static final int[] attrIds11 = {
            16843074,
            2130969481,
            2130969482,
            2130969483
    };
    public static final int[] attrIds12 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    public static final int[] attrIds13 = {
            16842804, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968821,
            2130968822, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968894, 2130968897,
            2130968905, 2130969072, 2130969140, 2130969445, 2130969472
    };
    public static final int[] attrIds14 = {
            16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580,
            2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968611,
            2130968612, 2130968613, 2130968614, 2130968622, 2130968662, 2130968677, 2130968678, 2130968679, 2130968680,
            2130968681, 2130968687, 2130968688, 2130968700, 2130968707, 2130968744, 2130968745, 2130968746, 2130968747,
            2130968748, 2130968749, 2130968750, 2130968757, 2130968758, 2130968765, 2130968785, 2130968813, 2130968814,
            2130968815, 2130968818, 2130968820, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968926,
            2130968940, 2130969142, 2130969143, 2130969144, 2130969145, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969231, 2130969232, 2130969233, 2130969242,
            2130969244, 2130969258, 2130969260, 2130969261, 2130969262, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969318, 2130969319, 2130969415, 2130969456, 2130969458, 2130969459, 2130969460, 2130969462, 2130969463,
            2130969464, 2130969465, 2130969468, 2130969469, 2130969498, 2130969499, 2130969500, 2130969501, 2130969616,
            2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627,
            2130969628
    };
    public static final int[] attrIds15 = {2130968615};
    public static final int[] attrIds16 = {
            16843173,
            16843551,
            2130968616
    };
    public static final int[] attrIds17 = {
            16843015,
            2130968682,
            2130968689,
            2130968690
    };
    public static final int[] attrIds18 = {
            2130968973,
            2130969401
    };
    public static final int[] attrIds19 = {
            16842931,
            2130969075,
            2130969076,
            2130969077,
            2130969121,
            2130969130,
            2130969131
    };
    public static final int[] attrIds20 = {
            2130968620,
            2130968621,
            2130968644,
            2130968743,
            2130968825,
            2130968909,
            2130969317,
            2130969477
    };
    public static final int[] attrIds21 = {
            2130968898,
            2130968899,
            2130968900,
            2130968901,
            2130968902,
            2130968903
    };
    /**
     * There is no attrIds22 in this class. From attrIds23 to attrIds28, names and contents match
     * the lottie fields again.
     */
    public static final int[] attrIds23 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968896,
            2130968904,
            2130968905,
            2130968906,
            2130969506
    };
    public static final int[] attrIds24 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    public static final int[] attrIds25 = {16843173, 16844052};
    public static final int[] attrIds26 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968817,
            2130968819,
            2130969202,
            2130969298
    };
    public static final int[] attrIds27 = {
            16842931,
            16842996,
            16842997,
            16843137
    };
    public static final int[] attrIds28 = {
            16843436,
            16843437
    };
    /**
     * Equals lottie attrIds30. Lottie's attrIds29, sixteen consecutive values, has no counterpart
     * here. So attrIds29 to attrIds33 in this class each match the lottie field one number higher.
     */
    public static final int[] attrIds29 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    public static final int[] attrIds30 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968589,
            2130968607,
            2130968609,
            2130968617,
            2130968772,
            2130968935,
            2130968936,
            2130969223,
            2130969297,
            2130969502
    };
    public static final int[] attrIds31 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969245,
            2130969406
    };
    public static final int[] attrIds32 = {
            16843126,
            16843465,
            2130969226
    };
    /**
     * Same single value as lottie attrIds34, under a name one lower.
     */
    public static final int[] attrIds33 = {2130969395};
    /**
     * This class has no attrIds34, so a reference to attrIds34 by that name does not compile
     * against it. From attrIds35 to attrIds45, names and contents match lottie again.
     */
    public static final int[] attrIds35 = {
            2130969227,
            2130969230
    };
    public static final int[] attrIds36 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968731,
            2130968766,
            2130968809,
            2130968911,
            2130968937,
            2130969073,
            2130969256,
            2130969257,
            2130969280,
            2130969281,
            2130969407,
            2130969412,
            2130969617
    };
    public static final int[] attrIds37 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969243
    };
    public static final int[] attrIds38 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * This value also appears at position 1 of attrIds08 and position 0 of attrIds09. Each array
     * holds its own copy, so changing one leaves the others unchanged.
     */
    public static final int[] attrIds39 = {16843161};
    public static final int[] attrIds40 = {
            16843044,
            16843045,
            16843074,
            2130969300,
            2130969320,
            2130969413,
            2130969414,
            2130969416,
            2130969478,
            2130969479,
            2130969480,
            2130969503,
            2130969504,
            2130969505
    };
    /**
     * Has exactly 16 entries, so positions 0 to 15 are valid and position 16 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIds41 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130968897,
            2130968905,
            2130969445,
            2130969472
    };
    public static final int[] attrIds42 = {
            16842927,
            16843072,
            2130968683,
            2130968739,
            2130968740,
            2130968773,
            2130968774,
            2130968775,
            2130968776,
            2130968777,
            2130968778,
            2130969158,
            2130969159,
            2130969198,
            2130969203,
            2130969217,
            2130969218,
            2130969243,
            2130969408,
            2130969409,
            2130969410,
            2130969486,
            2130969488,
            2130969489,
            2130969490,
            2130969491,
            2130969492,
            2130969493,
            2130969494,
            2130969495
    };
    public static final int[] attrIds43 = {
            16842752,
            16842970,
            2130969228,
            2130969229,
            2130969475
    };
    public static final int[] attrIds44 = {
            16842964,
            2130968639,
            2130968640
    };
    public static final int[] attrIds45 = {
            16842960,
            16842994,
            16842995
    };
}
