/*
 * Holds numeric resource ids as compile-time constants, with one nested holder class per resource
 * kind. It also holds attribute arrays with index constants that locate each attribute inside its
 * array. Each id constant's name ends in the hexadecimal spelling of its own value, so a value can
 * be checked against its name by hand. Many ids in Attrs reappear as entries in the Styleables
 * arrays, and an index constant is meaningful only together with the array it is named after. None
 * of the classes can be instantiated, and every constant is static.
 */
package app.resourceids;

/**
 * Resource ids and styleable attribute arrays of a resource package.
 */
public final class ResourceIds
{
    /**
     * Private constructors here and in every nested class keep these as pure constant holders,
     * reached only through the class names.
     */
    private ResourceIds()
    {
    }

    /**
     * A single animation id; as everywhere here, the suffix is the value in hex: 0x7f0a005e equals
     * 2131361886.
     */
    public static final class Animations
    {

        private Animations()
        {
        }

        public static final int animation_7f0a005e = 2131361886;
        
    }

    /**
     * Attribute ids; all share the upper half 0x7f03 and differ only in the low 16 bits, e.g.
     * attr_7f030031 is 0x7f030000 plus 0x31, that is 2130903040 plus 49, giving 2130903089.
     */
    public static final class Attrs
    {

        private Attrs()
        {
        }

        /**
         * Also entry 3 of Styleables.styleable_7f0302c0, matching the index constant
         * styleable_7f0302c0_7f030031.
         */
        public static final int attr_7f030031 = 2130903089;
        
        /**
         * attr_7f0301ee through attr_7f0301f2 are the five consecutive values 2130903534 to
         * 2130903538 and appear together as entries 3 to 7 of Styleables.styleable_7f030482.
         */
        public static final int attr_7f0301ee = 2130903534;
        
        public static final int attr_7f0301ef = 2130903535;
        
        public static final int attr_7f0301f0 = 2130903536;
        
        public static final int attr_7f0301f1 = 2130903537;
        
        public static final int attr_7f0301f2 = 2130903538;
        
        /**
         * attr_7f030217 and attr_7f030220 to attr_7f030222 are entries 5 to 8 of
         * styleable_7f030550.
         */
        public static final int attr_7f030217 = 2130903575;
        
        /**
         * attr_7f030219 to attr_7f03021e fill indices 0 to 5 of styleable_7f03021f in the same
         * order.
         */
        public static final int attr_7f030219 = 2130903577;
        
        public static final int attr_7f03021a = 2130903578;
        
        public static final int attr_7f03021b = 2130903579;
        
        public static final int attr_7f03021c = 2130903580;
        
        public static final int attr_7f03021d = 2130903581;
        
        public static final int attr_7f03021e = 2130903582;
        
        public static final int attr_7f030220 = 2130903584;
        
        public static final int attr_7f030221 = 2130903585;
        
        public static final int attr_7f030222 = 2130903586;
        
        /**
         * attr_7f0302c9, attr_7f030428, attr_7f030477 and attr_7f030482 are entries 8 to 11 of
         * styleable_7f030482; the last of them also gives that array its name.
         */
        public static final int attr_7f0302c9 = 2130903753;
        
        public static final int attr_7f03041c = 2130904092;
        
        public static final int attr_7f030428 = 2130904104;
        
        public static final int attr_7f030477 = 2130904183;
        
        public static final int attr_7f030482 = 2130904194;
        
        /**
         * Last and largest attribute id here; it is also the final entry of styleable_7f030550, at
         * index 9.
         */
        public static final int attr_7f030550 = 2130904400;
        
    }

    /**
     * Boolean resource ids; 0x7f0502eb is 2131034859, and the next constant is one higher.
     */
    public static final class Booleans
    {

        private Booleans()
        {
        }

        public static final int bool_7f0502eb = 2131034859;
        
        public static final int bool_7f0502ec = 2131034860;
        
        public static final int bool_7f0502fc = 2131034876;
        
        public static final int bool_7f0502fe = 2131034878;
        
    }

    /**
     * Color ids in four consecutive runs, 6b to 71, a6 to a8, b3 to b5 and 340 to 34e in the low
     * bits, 28 constants in all; within a run each value is one more than the one before.
     */
    public static final class Colors
    {

        private Colors()
        {
        }

        public static final int color_7f06006b = 2131099755;
        public static final int color_7f06006c = 2131099756;
        public static final int color_7f06006d = 2131099757;
        public static final int color_7f06006e = 2131099758;
        public static final int color_7f06006f = 2131099759;
        public static final int color_7f060070 = 2131099760;
        public static final int color_7f060071 = 2131099761;
        public static final int color_7f0600a6 = 2131099814;
        public static final int color_7f0600a7 = 2131099815;
        public static final int color_7f0600a8 = 2131099816;
        public static final int color_7f0600b3 = 2131099827;
        public static final int color_7f0600b4 = 2131099828;
        public static final int color_7f0600b5 = 2131099829;
        /**
         * Start of the longest run: 15 colors from 2131100480 to 2131100494.
         */
        public static final int color_7f060340 = 2131100480;
        public static final int color_7f060341 = 2131100481;
        public static final int color_7f060342 = 2131100482;
        public static final int color_7f060343 = 2131100483;
        public static final int color_7f060344 = 2131100484;
        public static final int color_7f060345 = 2131100485;
        public static final int color_7f060346 = 2131100486;
        public static final int color_7f060347 = 2131100487;
        public static final int color_7f060348 = 2131100488;
        public static final int color_7f060349 = 2131100489;
        public static final int color_7f06034a = 2131100490;
        public static final int color_7f06034b = 2131100491;
        public static final int color_7f06034c = 2131100492;
        public static final int color_7f06034d = 2131100493;
        public static final int color_7f06034e = 2131100494;
        
    }

    /**
     * Twelve consecutive dimension ids, 2131165785 to 2131165796, one for each step of the hex
     * suffix.
     */
    public static final class Dimens
    {

        private Dimens()
        {
        }

        public static final int dimen_7f070259 = 2131165785;
        
        public static final int dimen_7f07025a = 2131165786;
        
        public static final int dimen_7f07025b = 2131165787;
        
        public static final int dimen_7f07025c = 2131165788;
        
        public static final int dimen_7f07025d = 2131165789;
        
        public static final int dimen_7f07025e = 2131165790;
        
        public static final int dimen_7f07025f = 2131165791;
        
        public static final int dimen_7f070260 = 2131165792;
        
        public static final int dimen_7f070261 = 2131165793;
        
        public static final int dimen_7f070262 = 2131165794;
        
        public static final int dimen_7f070263 = 2131165795;
        
        public static final int dimen_7f070264 = 2131165796;
        
    }

    /**
     * View ids; the first 33, id_7f090014 to id_7f090034, form one unbroken run from 2131296276 to
     * 2131296308, and the rest are single ids or short runs.
     */
    public static final class Ids
    {

        private Ids()
        {
        }

        public static final int id_7f090014 = 2131296276;
        public static final int id_7f090015 = 2131296277;
        public static final int id_7f090016 = 2131296278;
        public static final int id_7f090017 = 2131296279;
        public static final int id_7f090018 = 2131296280;
        public static final int id_7f090019 = 2131296281;
        public static final int id_7f09001a = 2131296282;
        public static final int id_7f09001b = 2131296283;
        public static final int id_7f09001c = 2131296284;
        public static final int id_7f09001d = 2131296285;
        public static final int id_7f09001e = 2131296286;
        public static final int id_7f09001f = 2131296287;
        public static final int id_7f090020 = 2131296288;
        public static final int id_7f090021 = 2131296289;
        public static final int id_7f090022 = 2131296290;
        public static final int id_7f090023 = 2131296291;
        public static final int id_7f090024 = 2131296292;
        public static final int id_7f090025 = 2131296293;
        public static final int id_7f090026 = 2131296294;
        public static final int id_7f090027 = 2131296295;
        public static final int id_7f090028 = 2131296296;
        public static final int id_7f090029 = 2131296297;
        public static final int id_7f09002a = 2131296298;
        public static final int id_7f09002b = 2131296299;
        public static final int id_7f09002c = 2131296300;
        public static final int id_7f09002d = 2131296301;
        public static final int id_7f09002e = 2131296302;
        public static final int id_7f09002f = 2131296303;
        public static final int id_7f090030 = 2131296304;
        public static final int id_7f090031 = 2131296305;
        public static final int id_7f090032 = 2131296306;
        public static final int id_7f090033 = 2131296307;
        public static final int id_7f090034 = 2131296308;
        /**
         * The gaps begin after the run: id_7f090043 is 2131296323, fifteen above 2131296308.
         */
        public static final int id_7f090043 = 2131296323;
        public static final int id_7f090046 = 2131296326;
        public static final int id_7f09004c = 2131296332;
        public static final int id_7f09005c = 2131296348;
        public static final int id_7f09005e = 2131296350;
        public static final int id_7f09009b = 2131296411;
        public static final int id_7f0900b1 = 2131296433;
        public static final int id_7f09014e = 2131296590;
        public static final int id_7f0901a1 = 2131296673;
        public static final int id_7f0901f1 = 2131296753;
        public static final int id_7f090229 = 2131296809;
        public static final int id_7f09022a = 2131296810;
        public static final int id_7f09026e = 2131296878;
        public static final int id_7f09027f = 2131296895;
        public static final int id_7f090280 = 2131296896;
        public static final int id_7f0902b3 = 2131296947;
        public static final int id_7f0902b4 = 2131296948;
        public static final int id_7f090362 = 2131297122;
        public static final int id_7f090365 = 2131297125;
        public static final int id_7f090366 = 2131297126;
        public static final int id_7f090367 = 2131297127;
        public static final int id_7f09039e = 2131297182;
        public static final int id_7f09039f = 2131297183;
        public static final int id_7f0903f8 = 2131297272;
        public static final int id_7f0903f9 = 2131297273;
        public static final int id_7f0903fa = 2131297274;
        public static final int id_7f0903fb = 2131297275;
        public static final int id_7f0903ff = 2131297279;
        public static final int id_7f090401 = 2131297281;
        public static final int id_7f090402 = 2131297282;
        public static final int id_7f090403 = 2131297283;
        public static final int id_7f09040e = 2131297294;
        public static final int id_7f090410 = 2131297296;
        public static final int id_7f09048c = 2131297420;
        public static final int id_7f09048d = 2131297421;
        
    }

    /**
     * Seven layout ids in ascending order, like every group here; e.g. 0x7f0c0135 is 2131493173.
     */
    public static final class Layouts
    {

        private Layouts()
        {
        }

        public static final int layout_7f0c005d = 2131492957;
        public static final int layout_7f0c0135 = 2131493173;
        public static final int layout_7f0c0136 = 2131493174;
        public static final int layout_7f0c013d = 2131493181;
        public static final int layout_7f0c013e = 2131493182;
        public static final int layout_7f0c0142 = 2131493186;
        public static final int layout_7f0c0143 = 2131493187;
        
    }

    /**
     * One raw resource id: 0x7f11038d, that is 2131821453.
     */
    public static final class Raws
    {

        private Raws()
        {
        }

        public static final int raw_7f11038d = 2131821453;
        
    }

    /**
     * String ids; each value rises by the same amount as its hex suffix, e.g. string_7f1201d8 to
     * string_7f1201db is 2131886552 to 2131886555.
     */
    public static final class Strings
    {

        private Strings()
        {
        }

        public static final int string_7f1201d8 = 2131886552;
        
        public static final int string_7f1201d9 = 2131886553;
        
        public static final int string_7f1201db = 2131886555;
        
        public static final int string_7f1201de = 2131886558;
        
        public static final int string_7f1201e0 = 2131886560;
        
        public static final int string_7f12036f = 2131886959;
        
        public static final int string_7f120370 = 2131886960;
        
    }

    /**
     * Attribute arrays and the indices of their entries; each index constant is named after its array
     * and the attribute id it points to.
     */
    public static final class Styleables
    {
         
        /**
         * Arrays are in ascending order and each is named after its last, largest entry, e.g.
         * styleable_7f0302c0 ends with 2130903744, which is 0x7f0302c0.
         */
        private Styleables()
        {
        }

        /**
         * The index constants below hold positions, so inserting or removing an entry shifts every
         * later index, and the two must change together.
         */
        public static final int[] styleable_7f0302c0 = {
                16843173, 16843551, 16844359, 2130903089, 2130903744
        };
        
        /**
         * Worked check: index 0 holds 16843173, and 0x010101a5 is 16842752 plus 421, giving
         * 16843173.
         */
        public static final int styleable_7f0302c0_010101a5 = 0;

        public static final int styleable_7f0302c0_0101031f = 1;

        public static final int styleable_7f0302c0_01010647 = 2;

        public static final int styleable_7f0302c0_7f030031 = 3;

        /**
         * Position 4 is the array's own named attribute, 2130903744.
         */
        public static final int styleable_7f0302c0_7f0302c0 = 4;

        /**
         * Seven consecutive values from 2130903577 to 2130903583, so index n holds 2130903577 plus
         * n; e.g. index 3 is 2130903580, the value of attr_7f03021c.
         */
        public static final int[] styleable_7f03021f = {
                2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583
        };
        
        public static final int styleable_7f03021f_7f030219 = 0;

        public static final int styleable_7f03021f_7f03021a = 1;

        public static final int styleable_7f03021f_7f03021b = 2;

        public static final int styleable_7f03021f_7f03021c = 3;

        public static final int styleable_7f03021f_7f03021d = 4;

        public static final int styleable_7f03021f_7f03021e = 5;

        public static final int styleable_7f03021f_7f03021f = 6;

        /**
         * Ten entries: five values below the 0x7f03 range first, then five 0x7f03 attribute ids,
         * keeping ascending order.
         */
        public static final int[] styleable_7f030550 = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130903575, 2130903584, 2130903585, 2130903586, 2130904400
        };
        
        public static final int styleable_7f030550_01010532 = 0;

        public static final int styleable_7f030550_01010533 = 1;

        public static final int styleable_7f030550_0101053f = 2;

        public static final int styleable_7f030550_0101056f = 3;

        public static final int styleable_7f030550_01010570 = 4;

        public static final int styleable_7f030550_7f030217 = 5;

        public static final int styleable_7f030550_7f030220 = 6;

        public static final int styleable_7f030550_7f030221 = 7;

        public static final int styleable_7f030550_7f030222 = 8;

        /**
         * Index 9 points at 2130904400, the value of Attrs.attr_7f030550.
         */
        public static final int styleable_7f030550_7f030550 = 9;

        /**
         * Twelve entries, all in the 0x0101 range, indexed 0 to 11 in ascending order.
         */
        public static final int[] styleable_01010513 = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        
        public static final int styleable_01010513_0101019d = 0;

        public static final int styleable_01010513_0101019e = 1;

        public static final int styleable_01010513_010101a1 = 2;

        public static final int styleable_01010513_010101a2 = 3;

        public static final int styleable_01010513_010101a3 = 4;

        public static final int styleable_01010513_010101a4 = 5;

        /**
         * Indices follow array positions, not suffix gaps: 0x01010201 at index 6 sits right after
         * 0x010101a4 at index 5.
         */
        public static final int styleable_01010513_01010201 = 6;

        public static final int styleable_01010513_0101020b = 7;

        public static final int styleable_01010513_01010510 = 8;

        public static final int styleable_01010513_01010511 = 9;

        public static final int styleable_01010513_01010512 = 10;

        public static final int styleable_01010513_01010513 = 11;

        /**
         * Two entries; index 1 is 16844052, which is 0x01010514, the array's name.
         */
        public static final int[] styleable_01010514 = {
                16843173, 16844052
        };
        
        public static final int styleable_01010514_010101a5 = 0;

        public static final int styleable_01010514_01010514 = 1;

        /**
         * Twelve entries: three outside the 0x7f03 range, then nine Attrs ids from attr_7f0301ee
         * to attr_7f030482 in ascending order.
         */
        public static final int[] styleable_7f030482 = {
                16842948, 16842987, 16842993, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903753, 2130904104, 2130904183, 2130904194
        };
        
    }

}
