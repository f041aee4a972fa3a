/*
 * Holds int constants grouped into nested classes, plus int arrays that repeat some of those
 * values and int positions into those arrays. Each group's values lie in their own range, and the
 * ranges don't overlap, so no value appears in two groups. The int fields are compile-time
 * constants that Java copies into calling code, so changing one requires its callers to be
 * recompiled.
 */
package app.resources2;

public final class ResourceIds{
    /**
     * This constructor and the private one in each nested class stop instantiation; only the
     * static fields are meant to be used.
     */
    private ResourceIds(){}
    /**
     * Several of these values reappear in StyleableIds arrays: attrA in styleableA, attrC through
     * attrH in styleableG, and attrB plus attrI through attrL in styleableO.
     */
    public static final class AttrIds {
        private AttrIds() {}
        public static final int attrA = 2130903089;
        public static final int attrB = 2130903575;
        public static final int attrC = 2130903577;
        public static final int attrD = 2130903578;
        public static final int attrE = 2130903579;
        public static final int attrF = 2130903580;
        public static final int attrG = 2130903581;
        public static final int attrH = 2130903582;
        public static final int attrI = 2130903584;
        public static final int attrJ = 2130903585;
        public static final int attrK = 2130903586;
        public static final int attrL = 2130904400;
    }
    public static final class BoolIds {
        private BoolIds() {}
        public static final int boolA = 2131034859;
        public static final int boolB = 2131034860;
        public static final int boolC = 2131034876;
        public static final int boolD = 2131034878;
    }
    /**
     * These values form two consecutive runs: colorA–colorG span 2131099755–2131099761, and
     * colorH–colorV span 2131100480–2131100494.
     */
    public static final class ColorIds {
        private ColorIds() {}
        public static final int colorA = 2131099755;
        public static final int colorB = 2131099756;
        public static final int colorC = 2131099757;
        public static final int colorD = 2131099758;
        public static final int colorE = 2131099759;
        public static final int colorF = 2131099760;
        public static final int colorG = 2131099761;
        public static final int colorH = 2131100480;
        public static final int colorI = 2131100481;
        public static final int colorJ = 2131100482;
        public static final int colorK = 2131100483;
        public static final int colorL = 2131100484;
        public static final int colorM = 2131100485;
        public static final int colorN = 2131100486;
        public static final int colorO = 2131100487;
        public static final int colorP = 2131100488;
        public static final int colorQ = 2131100489;
        public static final int colorR = 2131100490;
        public static final int colorS = 2131100491;
        public static final int colorT = 2131100492;
        public static final int colorU = 2131100493;
        public static final int colorV = 2131100494;
    }
    /**
     * dimenA through dimenL are the twelve consecutive values 2131165785–2131165796.
     */
    public static final class DimenIds {
        private DimenIds() {}
        public static final int dimenA = 2131165785;
        public static final int dimenB = 2131165786;
        public static final int dimenC = 2131165787;
        public static final int dimenD = 2131165788;
        public static final int dimenE = 2131165789;
        public static final int dimenF = 2131165790;
        public static final int dimenG = 2131165791;
        public static final int dimenH = 2131165792;
        public static final int dimenI = 2131165793;
        public static final int dimenJ = 2131165794;
        public static final int dimenK = 2131165795;
        public static final int dimenL = 2131165796;
    }
    /**
     * viewUpperA and viewUpperB are declared first but hold the largest values; viewA through
     * viewZ increase in order, with gaps between them.
     */
    public static final class ViewIds {
        private ViewIds() {}
        public static final int viewUpperA = 2131297420;
        public static final int viewUpperB = 2131297421;
        public static final int viewA = 2131296323;
        public static final int viewB = 2131296326;
        public static final int viewC = 2131296332;
        public static final int viewD = 2131296348;
        public static final int viewE = 2131296350;
        public static final int viewF = 2131296411;
        public static final int viewG = 2131296433;
        public static final int viewH = 2131296590;
        public static final int viewI = 2131296753;
        public static final int viewJ = 2131296809;
        public static final int viewK = 2131296810;
        public static final int viewL = 2131296878;
        public static final int viewM = 2131296895;
        public static final int viewN = 2131296947;
        public static final int viewO = 2131296948;
        public static final int viewP = 2131297122;
        public static final int viewQ = 2131297125;
        public static final int viewR = 2131297126;
        public static final int viewS = 2131297127;
        public static final int viewT = 2131297182;
        public static final int viewU = 2131297183;
        public static final int viewV = 2131297281;
        public static final int viewW = 2131297282;
        public static final int viewX = 2131297283;
        public static final int viewY = 2131297294;
        public static final int viewZ = 2131297296;
    }
    public static final class IntegerIds {
        private IntegerIds() {}
        public static final int integerA = 2131361886;
    }
    public static final class LayoutIds {
        private LayoutIds() {}
        public static final int layoutA = 2131493173;
        public static final int layoutB = 2131493174;
        public static final int layoutC = 2131493181;
        public static final int layoutD = 2131493182;
        public static final int layoutE = 2131493186;
        public static final int layoutF = 2131493187;
    }
    public static final class MenuIds {
        private MenuIds() {}
        public static final int menuA = 2131821453;
    }
    public static final class StringIds {
        private StringIds() {}
        public static final int stringA = 2131886552;
        public static final int stringB = 2131886553;
        public static final int stringC = 2131886555;
        public static final int stringD = 2131886558;
        public static final int stringE = 2131886560;
        public static final int stringF = 2131886959;
        public static final int stringG = 2131886960;
    }
    /**
     * This class holds arrays of ids and int positions into them. A position means something only
     * against one array, so repeated values such as 0 for both styleableUpperA and styleableUpperN
     * are expected. Nothing in the code ties a position to its array, so pairing one with the
     * wrong array still compiles.
     */
    public static final class StyleableIds {
        private StyleableIds() {}
        /**
         * A position is valid only when it is below the length of its array. For example, 11
         * (styleableUpperL) fits only styleableZ, the one array with twelve entries.
         */
        public static final int styleableUpperA = 0;
        public static final int styleableUpperN = 0;
        public static final int styleableUpperB = 1;
        public static final int styleableUpperO = 1;
        public static final int styleableUpperC = 2;
        public static final int styleableUpperD = 3;
        public static final int styleableUpperE = 4;
        public static final int styleableUpperF = 5;
        public static final int styleableUpperG = 6;
        public static final int styleableUpperH = 7;
        public static final int styleableUpperI = 8;
        public static final int styleableUpperJ = 9;
        public static final int styleableUpperK = 10;
        public static final int styleableUpperL = 11;
        /**
         * Positions 0 through 4 appear three times each, 5 and 6 twice each, then 7–9 once each
         * (styleableW, styleableX, styleableY). Position 9 is in range only for styleableO and
         * styleableZ.
         */
        public static final int styleableB = 0;
        public static final int styleableH = 0;
        public static final int styleableP = 0;
        public static final int styleableC = 1;
        public static final int styleableI = 1;
        public static final int styleableQ = 1;
        public static final int styleableD = 2;
        public static final int styleableJ = 2;
        public static final int styleableR = 2;
        public static final int styleableE = 3;
        public static final int styleableK = 3;
        public static final int styleableS = 3;
        public static final int styleableF = 4;
        public static final int styleableL = 4;
        public static final int styleableT = 4;
        public static final int styleableM = 5;
        public static final int styleableU = 5;
        public static final int styleableN = 6;
        public static final int styleableV = 6;
        public static final int styleableW = 7;
        public static final int styleableX = 8;
        public static final int styleableY = 9;
        /**
         * attrA sits at position 3, and the last entry matches no AttrIds constant.
         */
        public static final int[] styleableA = {16843173, 16843551, 16844359, 2130903089, 2130903744};
        /**
         * Positions 0–5 hold attrC through attrH in order, and position 6 holds a value with no
         * AttrIds constant. For example, position 2 reads 2130903579, which is attrE.
         */
        public static final int[] styleableG = {2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583};
        /**
         * Positions 0–4 hold values outside AttrIds, and positions 5–9 hold attrB, attrI, attrJ,
         * attrK and attrL.
         */
        public static final int[] styleableO = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903575, 2130903584, 2130903585, 2130903586, 2130904400};
        /**
         * None of the twelve entries equals an AttrIds constant.
         */
        public static final int[] styleableZ = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * The first entry, 16843173, is also the first entry of styleableA.
         */
        public static final int[] styleableUpperM = {16843173, 16844052};
    }
}
