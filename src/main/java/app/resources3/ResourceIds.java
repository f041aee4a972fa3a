/*
 * Holds fixed int identifiers, sorted by kind into nested holder classes that cannot be
 * instantiated, with each constant's value equal to the digits in its name. Nothing here reads or
 * changes them; callers refer to them as ResourceIds.Kind.NAME. Because every scalar is a static
 * final int set from a literal, the compiler copies its value into each caller's class file. The
 * only non-scalar member is Styleable.ATTRS, an int array whose slots are addressed by the
 * Styleable INDEX constants; three of its entries repeat Attr values.
 */
package app.resources3;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * created from outside; every member is reached statically. The same pattern is repeated in each
 * nested class below.
 */
public final class ResourceIds {

    /**
     * Declaring this constructor stops Java from adding the public no-argument default constructor
     * it would otherwise generate.
     */
    private ResourceIds() {}

    /**
     * Holds two constants with consecutive values, 2131427335 and 2131427336.
     */
    public static final class Menu {
        private Menu() {}

        /**
         * Each value is a compile-time constant, so it can serve as a switch case label or an
         * annotation argument. Callers compiled against an older value keep that old literal until
         * they are recompiled. The name repeats the value, so changing one without the other
         * leaves a name that no longer matches its number.
         */
        public static final int MENU_2131427335 = 2131427335;
        public static final int MENU_2131427336 = 2131427336;
    }

    /**
     * Holds 18 constants in two runs of consecutive values: 2130903523 to 2130903524, then
     * 2130903914 to 2130903929. Nothing lies between the runs, so stepping from one constant to
     * the next by adding one fails at the seam.
     */
    public static final class Attr {
        private Attr() {}

        /**
         * This value and the next also appear in Styleable.ATTRS, at slots 2 and 3. ATTRS repeats
         * them as literals rather than by reference, so a change here does not reach the array;
         * both places must be edited together.
         */
        public static final int ATTR_2130903523 = 2130903523;
        public static final int ATTR_2130903524 = 2130903524;
        public static final int ATTR_2130903914 = 2130903914;
        public static final int ATTR_2130903915 = 2130903915;
        /**
         * ATTR_2130903917 is repeated as the last entry of Styleable.ATTRS, slot 4, also as a
         * separate literal that has to be kept in step with this one.
         */
        public static final int ATTR_2130903916 = 2130903916;
        public static final int ATTR_2130903917 = 2130903917;
        public static final int ATTR_2130903918 = 2130903918;
        public static final int ATTR_2130903919 = 2130903919;
        public static final int ATTR_2130903920 = 2130903920;
        public static final int ATTR_2130903921 = 2130903921;
        public static final int ATTR_2130903922 = 2130903922;
        public static final int ATTR_2130903923 = 2130903923;
        public static final int ATTR_2130903924 = 2130903924;
        public static final int ATTR_2130903925 = 2130903925;
        public static final int ATTR_2130903926 = 2130903926;
        public static final int ATTR_2130903927 = 2130903927;
        public static final int ATTR_2130903928 = 2130903928;
        public static final int ATTR_2130903929 = 2130903929;
    }

    /**
     * Holds five consecutive values, 2131361865 through 2131361869, one per constant.
     */
    public static final class Layout {
        private Layout() {}

        /**
         * Within this run the value of each constant is the previous one plus one, for example
         * LAYOUT_2131361866 = LAYOUT_2131361865 + 1. This holds only because the run has no gaps;
         * other groups have gaps.
         */
        public static final int LAYOUT_2131361865 = 2131361865;
        public static final int LAYOUT_2131361866 = 2131361866;
        public static final int LAYOUT_2131361867 = 2131361867;
        public static final int LAYOUT_2131361868 = 2131361868;
        public static final int LAYOUT_2131361869 = 2131361869;
    }

    /**
     * The largest group is not declared in numeric order. A block of 28 consecutive values,
     * 2131165739 to 2131165766, comes first; the rest starts at 2131165423 and rises with gaps.
     * Code that wants the smallest or largest Dimen value cannot take the first or last declared
     * constant.
     */
    public static final class Dimen {
        private Dimen() {}

        /**
         * This block's values are all higher than every constant declared after it in the class.
         * Its last value, 2131165766, is the highest in Dimen.
         */
        public static final int DIMEN_2131165739 = 2131165739;
        public static final int DIMEN_2131165740 = 2131165740;
        public static final int DIMEN_2131165741 = 2131165741;
        public static final int DIMEN_2131165742 = 2131165742;
        public static final int DIMEN_2131165743 = 2131165743;
        public static final int DIMEN_2131165744 = 2131165744;
        public static final int DIMEN_2131165745 = 2131165745;
        public static final int DIMEN_2131165746 = 2131165746;
        public static final int DIMEN_2131165747 = 2131165747;
        public static final int DIMEN_2131165748 = 2131165748;
        public static final int DIMEN_2131165749 = 2131165749;
        public static final int DIMEN_2131165750 = 2131165750;
        public static final int DIMEN_2131165751 = 2131165751;
        public static final int DIMEN_2131165752 = 2131165752;
        public static final int DIMEN_2131165753 = 2131165753;
        public static final int DIMEN_2131165754 = 2131165754;
        public static final int DIMEN_2131165755 = 2131165755;
        public static final int DIMEN_2131165756 = 2131165756;
        public static final int DIMEN_2131165757 = 2131165757;
        public static final int DIMEN_2131165758 = 2131165758;
        public static final int DIMEN_2131165759 = 2131165759;
        public static final int DIMEN_2131165760 = 2131165760;
        public static final int DIMEN_2131165761 = 2131165761;
        public static final int DIMEN_2131165762 = 2131165762;
        public static final int DIMEN_2131165763 = 2131165763;
        public static final int DIMEN_2131165764 = 2131165764;
        public static final int DIMEN_2131165765 = 2131165765;
        public static final int DIMEN_2131165766 = 2131165766;
        /**
         * The ascending part starts here with 2131165423, 2131165424 and 2131165425. The next
         * value is 2131165428, so no constant holds 2131165426 or 2131165427.
         */
        public static final int DIMEN_2131165423 = 2131165423;
        public static final int DIMEN_2131165424 = 2131165424;
        public static final int DIMEN_2131165425 = 2131165425;
        /**
         * After 2131165428 and 2131165429 the next value is 2131165433. For example,
         * DIMEN_2131165429 + 1 = 2131165430 matches no constant, so neighbours here cannot be
         * reached by adding one.
         */
        public static final int DIMEN_2131165428 = 2131165428;
        public static final int DIMEN_2131165429 = 2131165429;
        /**
         * A gap-free run of 32 values begins here, 2131165433 through 2131165464. It ends just
         * before a jump to 2131165469.
         */
        public static final int DIMEN_2131165433 = 2131165433;
        public static final int DIMEN_2131165434 = 2131165434;
        public static final int DIMEN_2131165435 = 2131165435;
        public static final int DIMEN_2131165436 = 2131165436;
        public static final int DIMEN_2131165437 = 2131165437;
        public static final int DIMEN_2131165438 = 2131165438;
        public static final int DIMEN_2131165439 = 2131165439;
        public static final int DIMEN_2131165440 = 2131165440;
        public static final int DIMEN_2131165441 = 2131165441;
        public static final int DIMEN_2131165442 = 2131165442;
        public static final int DIMEN_2131165443 = 2131165443;
        public static final int DIMEN_2131165444 = 2131165444;
        public static final int DIMEN_2131165445 = 2131165445;
        public static final int DIMEN_2131165446 = 2131165446;
        public static final int DIMEN_2131165447 = 2131165447;
        public static final int DIMEN_2131165448 = 2131165448;
        public static final int DIMEN_2131165449 = 2131165449;
        public static final int DIMEN_2131165450 = 2131165450;
        public static final int DIMEN_2131165451 = 2131165451;
        public static final int DIMEN_2131165452 = 2131165452;
        public static final int DIMEN_2131165453 = 2131165453;
        public static final int DIMEN_2131165454 = 2131165454;
        public static final int DIMEN_2131165455 = 2131165455;
        public static final int DIMEN_2131165456 = 2131165456;
        public static final int DIMEN_2131165457 = 2131165457;
        public static final int DIMEN_2131165458 = 2131165458;
        public static final int DIMEN_2131165459 = 2131165459;
        public static final int DIMEN_2131165460 = 2131165460;
        public static final int DIMEN_2131165461 = 2131165461;
        public static final int DIMEN_2131165462 = 2131165462;
        public static final int DIMEN_2131165463 = 2131165463;
        public static final int DIMEN_2131165464 = 2131165464;
        /**
         * The longest gap-free run in the class starts here: 135 values from 2131165469 to
         * 2131165603. After it, the values 2131165604 through 2131165619 are absent.
         */
        public static final int DIMEN_2131165469 = 2131165469;
        public static final int DIMEN_2131165470 = 2131165470;
        public static final int DIMEN_2131165471 = 2131165471;
        public static final int DIMEN_2131165472 = 2131165472;
        public static final int DIMEN_2131165473 = 2131165473;
        public static final int DIMEN_2131165474 = 2131165474;
        public static final int DIMEN_2131165475 = 2131165475;
        public static final int DIMEN_2131165476 = 2131165476;
        public static final int DIMEN_2131165477 = 2131165477;
        public static final int DIMEN_2131165478 = 2131165478;
        public static final int DIMEN_2131165479 = 2131165479;
        public static final int DIMEN_2131165480 = 2131165480;
        public static final int DIMEN_2131165481 = 2131165481;
        public static final int DIMEN_2131165482 = 2131165482;
        public static final int DIMEN_2131165483 = 2131165483;
        public static final int DIMEN_2131165484 = 2131165484;
        public static final int DIMEN_2131165485 = 2131165485;
        public static final int DIMEN_2131165486 = 2131165486;
        public static final int DIMEN_2131165487 = 2131165487;
        public static final int DIMEN_2131165488 = 2131165488;
        public static final int DIMEN_2131165489 = 2131165489;
        public static final int DIMEN_2131165490 = 2131165490;
        public static final int DIMEN_2131165491 = 2131165491;
        public static final int DIMEN_2131165492 = 2131165492;
        public static final int DIMEN_2131165493 = 2131165493;
        public static final int DIMEN_2131165494 = 2131165494;
        public static final int DIMEN_2131165495 = 2131165495;
        public static final int DIMEN_2131165496 = 2131165496;
        public static final int DIMEN_2131165497 = 2131165497;
        public static final int DIMEN_2131165498 = 2131165498;
        public static final int DIMEN_2131165499 = 2131165499;
        public static final int DIMEN_2131165500 = 2131165500;
        public static final int DIMEN_2131165501 = 2131165501;
        public static final int DIMEN_2131165502 = 2131165502;
        public static final int DIMEN_2131165503 = 2131165503;
        public static final int DIMEN_2131165504 = 2131165504;
        public static final int DIMEN_2131165505 = 2131165505;
        public static final int DIMEN_2131165506 = 2131165506;
        public static final int DIMEN_2131165507 = 2131165507;
        public static final int DIMEN_2131165508 = 2131165508;
        public static final int DIMEN_2131165509 = 2131165509;
        public static final int DIMEN_2131165510 = 2131165510;
        public static final int DIMEN_2131165511 = 2131165511;
        public static final int DIMEN_2131165512 = 2131165512;
        public static final int DIMEN_2131165513 = 2131165513;
        public static final int DIMEN_2131165514 = 2131165514;
        public static final int DIMEN_2131165515 = 2131165515;
        public static final int DIMEN_2131165516 = 2131165516;
        public static final int DIMEN_2131165517 = 2131165517;
        public static final int DIMEN_2131165518 = 2131165518;
        public static final int DIMEN_2131165519 = 2131165519;
        public static final int DIMEN_2131165520 = 2131165520;
        public static final int DIMEN_2131165521 = 2131165521;
        public static final int DIMEN_2131165522 = 2131165522;
        public static final int DIMEN_2131165523 = 2131165523;
        public static final int DIMEN_2131165524 = 2131165524;
        public static final int DIMEN_2131165525 = 2131165525;
        public static final int DIMEN_2131165526 = 2131165526;
        public static final int DIMEN_2131165527 = 2131165527;
        public static final int DIMEN_2131165528 = 2131165528;
        public static final int DIMEN_2131165529 = 2131165529;
        public static final int DIMEN_2131165530 = 2131165530;
        public static final int DIMEN_2131165531 = 2131165531;
        public static final int DIMEN_2131165532 = 2131165532;
        public static final int DIMEN_2131165533 = 2131165533;
        public static final int DIMEN_2131165534 = 2131165534;
        public static final int DIMEN_2131165535 = 2131165535;
        public static final int DIMEN_2131165536 = 2131165536;
        public static final int DIMEN_2131165537 = 2131165537;
        public static final int DIMEN_2131165538 = 2131165538;
        public static final int DIMEN_2131165539 = 2131165539;
        public static final int DIMEN_2131165540 = 2131165540;
        public static final int DIMEN_2131165541 = 2131165541;
        public static final int DIMEN_2131165542 = 2131165542;
        public static final int DIMEN_2131165543 = 2131165543;
        public static final int DIMEN_2131165544 = 2131165544;
        public static final int DIMEN_2131165545 = 2131165545;
        public static final int DIMEN_2131165546 = 2131165546;
        public static final int DIMEN_2131165547 = 2131165547;
        public static final int DIMEN_2131165548 = 2131165548;
        public static final int DIMEN_2131165549 = 2131165549;
        public static final int DIMEN_2131165550 = 2131165550;
        public static final int DIMEN_2131165551 = 2131165551;
        public static final int DIMEN_2131165552 = 2131165552;
        public static final int DIMEN_2131165553 = 2131165553;
        public static final int DIMEN_2131165554 = 2131165554;
        public static final int DIMEN_2131165555 = 2131165555;
        public static final int DIMEN_2131165556 = 2131165556;
        public static final int DIMEN_2131165557 = 2131165557;
        public static final int DIMEN_2131165558 = 2131165558;
        public static final int DIMEN_2131165559 = 2131165559;
        public static final int DIMEN_2131165560 = 2131165560;
        public static final int DIMEN_2131165561 = 2131165561;
        public static final int DIMEN_2131165562 = 2131165562;
        public static final int DIMEN_2131165563 = 2131165563;
        public static final int DIMEN_2131165564 = 2131165564;
        public static final int DIMEN_2131165565 = 2131165565;
        public static final int DIMEN_2131165566 = 2131165566;
        public static final int DIMEN_2131165567 = 2131165567;
        public static final int DIMEN_2131165568 = 2131165568;
        public static final int DIMEN_2131165569 = 2131165569;
        public static final int DIMEN_2131165570 = 2131165570;
        public static final int DIMEN_2131165571 = 2131165571;
        public static final int DIMEN_2131165572 = 2131165572;
        public static final int DIMEN_2131165573 = 2131165573;
        public static final int DIMEN_2131165574 = 2131165574;
        public static final int DIMEN_2131165575 = 2131165575;
        public static final int DIMEN_2131165576 = 2131165576;
        public static final int DIMEN_2131165577 = 2131165577;
        public static final int DIMEN_2131165578 = 2131165578;
        public static final int DIMEN_2131165579 = 2131165579;
        public static final int DIMEN_2131165580 = 2131165580;
        public static final int DIMEN_2131165581 = 2131165581;
        public static final int DIMEN_2131165582 = 2131165582;
        public static final int DIMEN_2131165583 = 2131165583;
        public static final int DIMEN_2131165584 = 2131165584;
        public static final int DIMEN_2131165585 = 2131165585;
        public static final int DIMEN_2131165586 = 2131165586;
        public static final int DIMEN_2131165587 = 2131165587;
        public static final int DIMEN_2131165588 = 2131165588;
        public static final int DIMEN_2131165589 = 2131165589;
        public static final int DIMEN_2131165590 = 2131165590;
        public static final int DIMEN_2131165591 = 2131165591;
        public static final int DIMEN_2131165592 = 2131165592;
        public static final int DIMEN_2131165593 = 2131165593;
        public static final int DIMEN_2131165594 = 2131165594;
        public static final int DIMEN_2131165595 = 2131165595;
        public static final int DIMEN_2131165596 = 2131165596;
        public static final int DIMEN_2131165597 = 2131165597;
        public static final int DIMEN_2131165598 = 2131165598;
        public static final int DIMEN_2131165599 = 2131165599;
        public static final int DIMEN_2131165600 = 2131165600;
        public static final int DIMEN_2131165601 = 2131165601;
        public static final int DIMEN_2131165602 = 2131165602;
        public static final int DIMEN_2131165603 = 2131165603;
        /**
         * A final run of nine consecutive values, 2131165620 through 2131165628, closes the group.
         * Its last value is below the 2131165739 block at the top, which confirms that declaration
         * order and numeric order differ in this class.
         */
        public static final int DIMEN_2131165620 = 2131165620;
        public static final int DIMEN_2131165621 = 2131165621;
        public static final int DIMEN_2131165622 = 2131165622;
        public static final int DIMEN_2131165623 = 2131165623;
        public static final int DIMEN_2131165624 = 2131165624;
        public static final int DIMEN_2131165625 = 2131165625;
        public static final int DIMEN_2131165626 = 2131165626;
        public static final int DIMEN_2131165627 = 2131165627;
        public static final int DIMEN_2131165628 = 2131165628;
    }

    /**
     * Holds 19 consecutive values, 2131100267 through 2131100285, declared in ascending order
     * without gaps.
     */
    public static final class Color {
        private Color() {}

        /**
         * Like every scalar here, this is inlined into callers at compile time. Renumbering it
         * means recompiling every user, not only this file.
         */
        public static final int COLOR_2131100267 = 2131100267;
        public static final int COLOR_2131100268 = 2131100268;
        public static final int COLOR_2131100269 = 2131100269;
        public static final int COLOR_2131100270 = 2131100270;
        public static final int COLOR_2131100271 = 2131100271;
        public static final int COLOR_2131100272 = 2131100272;
        public static final int COLOR_2131100273 = 2131100273;
        public static final int COLOR_2131100274 = 2131100274;
        public static final int COLOR_2131100275 = 2131100275;
        public static final int COLOR_2131100276 = 2131100276;
        public static final int COLOR_2131100277 = 2131100277;
        public static final int COLOR_2131100278 = 2131100278;
        public static final int COLOR_2131100279 = 2131100279;
        public static final int COLOR_2131100280 = 2131100280;
        public static final int COLOR_2131100281 = 2131100281;
        public static final int COLOR_2131100282 = 2131100282;
        public static final int COLOR_2131100283 = 2131100283;
        public static final int COLOR_2131100284 = 2131100284;
        public static final int COLOR_2131100285 = 2131100285;
    }

    /**
     * Holds 17 consecutive values, 2131034791 through 2131034807. The name Bool describes only the
     * grouping; each constant is an int like the others.
     */
    public static final class Bool {
        private Bool() {}

        /**
         * The value is an int identifier, not a boolean flag, so a caller cannot use it where a
         * boolean is expected.
         */
        public static final int BOOL_2131034791 = 2131034791;
        public static final int BOOL_2131034792 = 2131034792;
        public static final int BOOL_2131034793 = 2131034793;
        public static final int BOOL_2131034794 = 2131034794;
        public static final int BOOL_2131034795 = 2131034795;
        public static final int BOOL_2131034796 = 2131034796;
        public static final int BOOL_2131034797 = 2131034797;
        public static final int BOOL_2131034798 = 2131034798;
        public static final int BOOL_2131034799 = 2131034799;
        public static final int BOOL_2131034800 = 2131034800;
        public static final int BOOL_2131034801 = 2131034801;
        public static final int BOOL_2131034802 = 2131034802;
        public static final int BOOL_2131034803 = 2131034803;
        public static final int BOOL_2131034804 = 2131034804;
        public static final int BOOL_2131034805 = 2131034805;
        public static final int BOOL_2131034806 = 2131034806;
        public static final int BOOL_2131034807 = 2131034807;
    }

    /**
     * Inside ResourceIds, and inside any class nested in it, the simple name String refers to this
     * holder rather than java.lang.String. Any text variable added within ResourceIds must
     * therefore spell out java.lang.String. Code outside the class that imports both names has to
     * qualify one of them.
     */
    public static final class String {
        /**
         * The private constructor also keeps this String holder from being confused with a text
         * value at run time, since no instance of it can ever exist.
         */
        private String() {}

        /**
         * Holds 25 consecutive values, 2131821312 through 2131821336, all declared in ascending
         * order.
         */
        public static final int STRING_2131821312 = 2131821312;
        public static final int STRING_2131821313 = 2131821313;
        public static final int STRING_2131821314 = 2131821314;
        public static final int STRING_2131821315 = 2131821315;
        public static final int STRING_2131821316 = 2131821316;
        public static final int STRING_2131821317 = 2131821317;
        public static final int STRING_2131821318 = 2131821318;
        public static final int STRING_2131821319 = 2131821319;
        public static final int STRING_2131821320 = 2131821320;
        public static final int STRING_2131821321 = 2131821321;
        public static final int STRING_2131821322 = 2131821322;
        public static final int STRING_2131821323 = 2131821323;
        public static final int STRING_2131821324 = 2131821324;
        public static final int STRING_2131821325 = 2131821325;
        public static final int STRING_2131821326 = 2131821326;
        public static final int STRING_2131821327 = 2131821327;
        public static final int STRING_2131821328 = 2131821328;
        public static final int STRING_2131821329 = 2131821329;
        public static final int STRING_2131821330 = 2131821330;
        public static final int STRING_2131821331 = 2131821331;
        public static final int STRING_2131821332 = 2131821332;
        public static final int STRING_2131821333 = 2131821333;
        public static final int STRING_2131821334 = 2131821334;
        public static final int STRING_2131821335 = 2131821335;
        public static final int STRING_2131821336 = 2131821336;
    }

    /**
     * Holds 15 consecutive values, 2131493128 through 2131493142, with no gaps.
     */
    public static final class Raw {
        private Raw() {}

        /**
         * The values rise by one per line, so RAW_2131493128 + 14 equals RAW_2131493142, the last
         * constant. No Raw constant lies beyond it.
         */
        public static final int RAW_2131493128 = 2131493128;
        public static final int RAW_2131493129 = 2131493129;
        public static final int RAW_2131493130 = 2131493130;
        public static final int RAW_2131493131 = 2131493131;
        public static final int RAW_2131493132 = 2131493132;
        public static final int RAW_2131493133 = 2131493133;
        public static final int RAW_2131493134 = 2131493134;
        public static final int RAW_2131493135 = 2131493135;
        public static final int RAW_2131493136 = 2131493136;
        public static final int RAW_2131493137 = 2131493137;
        public static final int RAW_2131493138 = 2131493138;
        public static final int RAW_2131493139 = 2131493139;
        public static final int RAW_2131493140 = 2131493140;
        public static final int RAW_2131493141 = 2131493141;
        public static final int RAW_2131493142 = 2131493142;
    }

    /**
     * The smallest group, with a single constant. Its value, 2130968581, lies between the Attr
     * values and the Bool values.
     */
    public static final class Array {
        private Array() {}

        public static final int ARRAY_2130968581 = 2130968581;
    }

    /**
     * Holds 17 constants in four separate stretches: 2131886647 to 2131886655, then 2131886776 to
     * 2131886779, then 2131886879 and 2131886880, and last 2131887309 and 2131887310. The
     * stretches are not contiguous, so they cannot be covered by one range check.
     */
    public static final class Style {
        private Style() {}

        public static final int STYLE_2131886647 = 2131886647;
        public static final int STYLE_2131886648 = 2131886648;
        public static final int STYLE_2131886649 = 2131886649;
        public static final int STYLE_2131886650 = 2131886650;
        public static final int STYLE_2131886651 = 2131886651;
        public static final int STYLE_2131886652 = 2131886652;
        public static final int STYLE_2131886653 = 2131886653;
        public static final int STYLE_2131886654 = 2131886654;
        public static final int STYLE_2131886655 = 2131886655;
        /**
         * The second stretch covers 2131886776 through 2131886779, but it is not declared in
         * ascending order.
         */
        public static final int STYLE_2131886776 = 2131886776;
        public static final int STYLE_2131886777 = 2131886777;
        /**
         * 2131886779 is declared before 2131886778. Each value comes from its own literal, so the
         * swapped order changes no value. Code that collects these fields through reflection could
         * see them in a different order from their numbers.
         */
        public static final int STYLE_2131886779 = 2131886779;
        public static final int STYLE_2131886778 = 2131886778;
        public static final int STYLE_2131886879 = 2131886879;
        public static final int STYLE_2131886880 = 2131886880;
        /**
         * The highest Style value, 2131887310, is also the highest value in the whole class.
         */
        public static final int STYLE_2131887309 = 2131887309;
        public static final int STYLE_2131887310 = 2131887310;
    }

    /**
     * Holds 54 constants: 53 consecutive values from 2131297029 to 2131297081, plus one separate
     * value.
     */
    public static final class Id {
        private Id() {}

        /**
         * The run begins here, and each following constant is one higher, up to ID_2131297081 at
         * 2131297029 + 52.
         */
        public static final int ID_2131297029 = 2131297029;
        public static final int ID_2131297030 = 2131297030;
        public static final int ID_2131297031 = 2131297031;
        public static final int ID_2131297032 = 2131297032;
        public static final int ID_2131297033 = 2131297033;
        public static final int ID_2131297034 = 2131297034;
        public static final int ID_2131297035 = 2131297035;
        public static final int ID_2131297036 = 2131297036;
        public static final int ID_2131297037 = 2131297037;
        public static final int ID_2131297038 = 2131297038;
        public static final int ID_2131297039 = 2131297039;
        public static final int ID_2131297040 = 2131297040;
        public static final int ID_2131297041 = 2131297041;
        public static final int ID_2131297042 = 2131297042;
        public static final int ID_2131297043 = 2131297043;
        public static final int ID_2131297044 = 2131297044;
        public static final int ID_2131297045 = 2131297045;
        public static final int ID_2131297046 = 2131297046;
        public static final int ID_2131297047 = 2131297047;
        public static final int ID_2131297048 = 2131297048;
        public static final int ID_2131297049 = 2131297049;
        public static final int ID_2131297050 = 2131297050;
        public static final int ID_2131297051 = 2131297051;
        public static final int ID_2131297052 = 2131297052;
        public static final int ID_2131297053 = 2131297053;
        public static final int ID_2131297054 = 2131297054;
        public static final int ID_2131297055 = 2131297055;
        public static final int ID_2131297056 = 2131297056;
        public static final int ID_2131297057 = 2131297057;
        public static final int ID_2131297058 = 2131297058;
        public static final int ID_2131297059 = 2131297059;
        public static final int ID_2131297060 = 2131297060;
        public static final int ID_2131297061 = 2131297061;
        public static final int ID_2131297062 = 2131297062;
        public static final int ID_2131297063 = 2131297063;
        public static final int ID_2131297064 = 2131297064;
        public static final int ID_2131297065 = 2131297065;
        public static final int ID_2131297066 = 2131297066;
        public static final int ID_2131297067 = 2131297067;
        public static final int ID_2131297068 = 2131297068;
        public static final int ID_2131297069 = 2131297069;
        public static final int ID_2131297070 = 2131297070;
        public static final int ID_2131297071 = 2131297071;
        public static final int ID_2131297072 = 2131297072;
        public static final int ID_2131297073 = 2131297073;
        public static final int ID_2131297074 = 2131297074;
        public static final int ID_2131297075 = 2131297075;
        public static final int ID_2131297076 = 2131297076;
        public static final int ID_2131297077 = 2131297077;
        public static final int ID_2131297078 = 2131297078;
        public static final int ID_2131297079 = 2131297079;
        public static final int ID_2131297080 = 2131297080;
        public static final int ID_2131297081 = 2131297081;
        /**
         * This value stands apart from the run above it. The gap from 2131297081 to 2131297502 is
         * 421, so no constants lie between them.
         */
        public static final int ID_2131297502 = 2131297502;
    }

    /**
     * Pairs an int array with position constants. The INDEX values name slots in ATTRS and are not
     * identifiers themselves. Each INDEX_n is only meaningful together with the ATTRS layout
     * below.
     */
    public static final class Styleable {
        /**
         * As with the other holders, the private constructor leaves ATTRS and the INDEX constants
         * reachable only as static members.
         */
        private Styleable() {}

        /**
         * INDEX_n equals n for n from 0 to 4, covering every slot of the five-entry ATTRS. For
         * example, ATTRS[INDEX_3] is 2130903524, the same value as Attr.ATTR_2130903524, and
         * ATTRS[INDEX_4] is 2130903917. There is no INDEX for slot 5, and ATTRS[5] would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int INDEX_0 = 0;
        public static final int INDEX_1 = 1;
        public static final int INDEX_2 = 2;
        public static final int INDEX_3 = 3;
        public static final int INDEX_4 = 4;
        /**
         * The array is built when Styleable is initialised. Unlike the scalars, it is not a
         * compile-time constant, so callers read this one shared array rather than a copied value.
         * Its entries rise in value, and the trailing comma adds no element. Inserting an entry
         * anywhere but the end shifts every later slot, so the INDEX constants after it would then
         * point at different values. The first two entries have no matching constant in this
         * class.
         */
        public static final int[] ATTRS = {
            16843071, 16843072, 2130903523, 2130903524, 2130903917,
        };
    }
}
