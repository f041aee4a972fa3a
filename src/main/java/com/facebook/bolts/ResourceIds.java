/*
 * Holds integer resource identifiers as compile-time constants, sorted into nested holder classes
 * by kind: attributes, booleans, colors, dimensions, views, integers, layouts, styles, strings and
 * styleables. No logic runs here; callers read the fields directly through the nested class names.
 * StyleableIds ties the kinds together: its arrays list attribute ids, several of which equal
 * constants in AttrIds, and its index constants give positions within those arrays. Every scalar
 * field is a static final int set from a literal, so the Java compiler copies its value into each
 * class that reads it, and a changed value reaches those classes only when they are recompiled.
 */
package com.facebook.bolts;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated; it
 * serves only as a namespace for the nested holders.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Attribute ids rise with the letters from attrIdA to attrIdL, with gaps such as the jump from
     * attrIdA at 2130903089 to attrIdB at 2130903575; several reappear inside the StyleableIds
     * arrays.
     */
    public static final class AttrIds {
        public static final int attrIdA = 2130903089;
        public static final int attrIdB = 2130903575;
        public static final int attrIdC = 2130903577;
        public static final int attrIdD = 2130903578;
        public static final int attrIdE = 2130903579;
        public static final int attrIdF = 2130903580;
        public static final int attrIdG = 2130903581;
        public static final int attrIdH = 2130903582;
        public static final int attrIdI = 2130903584;
        public static final int attrIdJ = 2130903585;
        public static final int attrIdK = 2130903586;
        public static final int attrIdL = 2130904400;

        /**
         * Each holder repeats this private constructor so no instance of it can be made, leaving
         * it as a bag of static constants.
         */
        private AttrIds() {
        }
    }

    /**
     * Four boolean ids in two adjacent pairs: boolIdA and boolIdB differ by one, as do boolIdC and
     * boolIdD.
     */
    public static final class BoolIds {
        public static final int boolIdA = 2131034139;
        public static final int boolIdB = 2131034140;
        public static final int boolIdC = 2131034859;
        public static final int boolIdD = 2131034860;

        private BoolIds() {
        }
    }

    /**
     * Color ids fall in two unbroken runs: colorIdA to colorIdG step by one from 2131099755 to
     * 2131099761, and colorIdH to colorIdV step by one from 2131100480 to 2131100494, fifteen
     * values.
     */
    public static final class ColorIds {
        public static final int colorIdA = 2131099755;
        public static final int colorIdB = 2131099756;
        public static final int colorIdC = 2131099757;
        public static final int colorIdD = 2131099758;
        public static final int colorIdE = 2131099759;
        public static final int colorIdF = 2131099760;
        public static final int colorIdG = 2131099761;
        public static final int colorIdH = 2131100480;
        public static final int colorIdI = 2131100481;
        public static final int colorIdJ = 2131100482;
        public static final int colorIdK = 2131100483;
        public static final int colorIdL = 2131100484;
        public static final int colorIdM = 2131100485;
        public static final int colorIdN = 2131100486;
        public static final int colorIdO = 2131100487;
        public static final int colorIdP = 2131100488;
        public static final int colorIdQ = 2131100489;
        public static final int colorIdR = 2131100490;
        public static final int colorIdS = 2131100491;
        public static final int colorIdT = 2131100492;
        public static final int colorIdU = 2131100493;
        public static final int colorIdV = 2131100494;

        private ColorIds() {
        }
    }

    /**
     * Twelve dimension ids with no gaps, dimenIdA at 2131165785 through dimenIdL at 2131165796.
     */
    public static final class DimenIds {
        public static final int dimenIdA = 2131165785;
        public static final int dimenIdB = 2131165786;
        public static final int dimenIdC = 2131165787;
        public static final int dimenIdD = 2131165788;
        public static final int dimenIdE = 2131165789;
        public static final int dimenIdF = 2131165790;
        public static final int dimenIdG = 2131165791;
        public static final int dimenIdH = 2131165792;
        public static final int dimenIdI = 2131165793;
        public static final int dimenIdJ = 2131165794;
        public static final int dimenIdK = 2131165795;
        public static final int dimenIdL = 2131165796;

        private DimenIds() {
        }
    }

    /**
     * View ids are not listed in value order. The lowercase run viewIdA to viewIdZ covers
     * 2131296276 to 2131296301, and viewIdUpperA takes the next value, 2131296302, so the two runs
     * meet without overlap; the later uppercase names and the names ending in 0 hold larger,
     * scattered values. All sixty-seven values are distinct, so no two names resolve to the same
     * view.
     */
    public static final class ViewIds {
        public static final int viewIdUpperA = 2131296302;
        public static final int viewIdUpperB = 2131296303;
        public static final int viewIdUpperC = 2131296304;
        public static final int viewIdUpperD = 2131296305;
        public static final int viewIdUpperE = 2131296306;
        public static final int viewIdUpperF = 2131296307;
        public static final int viewIdUpperG = 2131296308;
        public static final int viewIdUpperH = 2131296323;
        public static final int viewIdUpperI = 2131296326;
        public static final int viewIdUpperJ = 2131296332;
        public static final int viewIdUpperK = 2131296348;
        public static final int viewIdUpperL = 2131296350;
        public static final int viewIdUpperM = 2131296411;
        public static final int viewIdUpperN = 2131296433;
        public static final int viewIdUpperO = 2131296590;
        public static final int viewIdUpperP = 2131296673;
        public static final int viewIdUpperQ = 2131296753;
        public static final int viewIdUpperR = 2131296809;
        public static final int viewIdUpperS = 2131296810;
        public static final int viewIdUpperT = 2131296878;
        public static final int viewIdUpperU = 2131296895;
        public static final int viewIdUpperV = 2131296947;
        public static final int viewIdUpperW = 2131296948;
        public static final int viewIdUpperX = 2131297122;
        public static final int viewIdUpperY = 2131297125;
        public static final int viewIdUpperZ = 2131297126;
        public static final int viewIdA = 2131296276;
        public static final int viewIdA0 = 2131297127;
        public static final int viewIdB = 2131296277;
        public static final int viewIdB0 = 2131297182;
        public static final int viewIdC = 2131296278;
        public static final int viewIdC0 = 2131297183;
        public static final int viewIdD = 2131296279;
        public static final int viewIdD0 = 2131297272;
        public static final int viewIdE = 2131296280;
        public static final int viewIdE0 = 2131297273;
        public static final int viewIdF = 2131296281;
        public static final int viewIdF0 = 2131297274;
        public static final int viewIdG = 2131296282;
        public static final int viewIdG0 = 2131297275;
        public static final int viewIdH = 2131296283;
        public static final int viewIdH0 = 2131297279;
        public static final int viewIdI = 2131296284;
        public static final int viewIdI0 = 2131297281;
        public static final int viewIdJ = 2131296285;
        public static final int viewIdJ0 = 2131297282;
        public static final int viewIdK = 2131296286;
        public static final int viewIdK0 = 2131297283;
        public static final int viewIdL = 2131296287;
        public static final int viewIdL0 = 2131297294;
        public static final int viewIdM = 2131296288;
        public static final int viewIdM0 = 2131297296;
        public static final int viewIdN = 2131296289;
        public static final int viewIdN0 = 2131297420;
        public static final int viewIdO = 2131296290;
        public static final int viewIdO0 = 2131297421;
        public static final int viewIdP = 2131296291;
        public static final int viewIdQ = 2131296292;
        public static final int viewIdR = 2131296293;
        public static final int viewIdS = 2131296294;
        public static final int viewIdT = 2131296295;
        public static final int viewIdU = 2131296296;
        public static final int viewIdV = 2131296297;
        public static final int viewIdW = 2131296298;
        public static final int viewIdX = 2131296299;
        public static final int viewIdY = 2131296300;
        public static final int viewIdZ = 2131296301;

        private ViewIds() {
        }
    }

    /**
     * Holds a single integer id, read as IntegerIds.integerIdA like the members of the other
     * holders.
     */
    public static final class IntegerIds {
        public static final int integerIdA = 2131361886;

        private IntegerIds() {
        }
    }

    /**
     * layoutIdA sits well below the rest, while B and C, D and E, and F and G form adjacent pairs.
     */
    public static final class LayoutIds {
        public static final int layoutIdA = 2131492957;
        public static final int layoutIdB = 2131493173;
        public static final int layoutIdC = 2131493174;
        public static final int layoutIdD = 2131493181;
        public static final int layoutIdE = 2131493182;
        public static final int layoutIdF = 2131493186;
        public static final int layoutIdG = 2131493187;

        private LayoutIds() {
        }
    }

    /**
     * Like IntegerIds, this holder carries just one id.
     */
    public static final class StyleIds {
        public static final int styleIdA = 2131821453;

        private StyleIds() {
        }
    }

    /**
     * String ids are not evenly spaced: stringIdA to stringIdE skip values such as 2131886554, and
     * stringIdF and stringIdG form a later adjacent pair.
     */
    public static final class StringIds {
        public static final int stringIdA = 2131886552;
        public static final int stringIdB = 2131886553;
        public static final int stringIdC = 2131886555;
        public static final int stringIdD = 2131886558;
        public static final int stringIdE = 2131886560;
        public static final int stringIdF = 2131886959;
        public static final int stringIdG = 2131886960;

        private StringIds() {
        }
    }

    /**
     * Styleable data comes as int arrays of attribute ids plus int positions into them. The
     * positions form five runs, each restarting at 0, and each run's length matches one array:
     * indexB to indexF count 0 to 4, five slots, as styleableArrayA has five entries; indexH to
     * indexN give seven, like styleableArrayG; indexP to indexY give ten, like styleableArrayO;
     * indexUpperA to indexUpperL give twelve, like styleableArrayZ; indexUpperN and indexUpperO
     * give two, like styleableArrayUpperM.
     */
    public static final class StyleableIds {
        public static final int indexUpperA = 0;
        public static final int indexUpperB = 1;
        public static final int indexUpperC = 2;
        public static final int indexUpperD = 3;
        public static final int indexUpperE = 4;
        public static final int indexUpperF = 5;
        public static final int indexUpperG = 6;
        public static final int indexUpperH = 7;
        public static final int indexUpperI = 8;
        public static final int indexUpperJ = 9;
        public static final int indexUpperK = 10;
        public static final int indexUpperL = 11;
        public static final int indexUpperN = 0;
        public static final int indexUpperO = 1;
        public static final int indexB = 0;
        public static final int indexC = 1;
        public static final int indexD = 2;
        public static final int indexE = 3;
        public static final int indexF = 4;
        public static final int indexH = 0;
        public static final int indexI = 1;
        public static final int indexJ = 2;
        public static final int indexK = 3;
        public static final int indexL = 4;
        public static final int indexM = 5;
        public static final int indexN = 6;
        public static final int indexP = 0;
        public static final int indexQ = 1;
        public static final int indexR = 2;
        public static final int indexS = 3;
        public static final int indexT = 4;
        public static final int indexU = 5;
        public static final int indexV = 6;
        public static final int indexW = 7;
        public static final int indexX = 8;
        public static final int indexY = 9;
        /**
         * Entry order must stay as the positions assume, since inserting an entry would shift
         * every later slot. The fourth entry, at position 3, equals attrIdA.
         */
        public static final int[] styleableArrayA = {16843173, 16843551, 16844359, 2130903089, 2130903744};
        /**
         * The first six entries equal attrIdC to attrIdH; the seventh, 2130903583, has no named
         * constant in AttrIds and lies between attrIdH (2130903582) and attrIdI (2130903584).
         */
        public static final int[] styleableArrayG = {2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583};
        /**
         * Positions 5 to 9 hold attrIdB, attrIdI, attrIdJ, attrIdK and attrIdL in that order,
         * while the first five entries match no AttrIds constant.
         */
        public static final int[] styleableArrayO = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903575, 2130903584, 2130903585, 2130903586, 2130904400};
        /**
         * None of its twelve entries match an AttrIds constant.
         */
        public static final int[] styleableArrayZ = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first entry, 16843173, is also the first entry of styleableArrayA.
         */
        public static final int[] styleableArrayUpperM = {16843173, 16844052};

        private StyleableIds() {
        }
    }
}
