/*
 * Holds Android resource identifiers as int constants, grouped by resource kind in nested holder
 * classes with private constructors, plus attribute arrays with index constants. Each field name
 * ends in the hex form of its value; for example attr_7f030031 is 2130903089, which is 0x7f030031.
 * The arrays repeat attribute ids as literal ints instead of referencing the Attrs fields, so the
 * two must be kept in step by hand.
 */
package resources;

/**
 * Every constant lives in a nested class, so callers qualify it with the kind, as in
 * Resources2.Ids.id_7f090014.
 */
public final class Resources2
{
  /**
   * Private so the holder cannot be instantiated; the same pattern repeats in each nested class.
   */
  private Resources2() {}
  
  /**
   * Attribute ids, all between 0x7f030031 and 0x7f030550, several of which reappear as literal
   * entries in the Styleable arrays.
   */
  public static final class Attrs
  {
    /**
     * Also entry 3 of styleable_7f030031; changing this value alone leaves that array holding the
     * old number.
     */
    public static final int attr_7f030031 = 2130903089;
    
    /**
     * Entry 5 of styleable_7f030217, the array that takes its name from this id.
     */
    public static final int attr_7f030217 = 2130903575;
    
    /**
     * Start of the run 0x7f030219 to 0x7f03021e that fills indices 0 to 5 of styleable_7f030219.
     */
    public static final int attr_7f030219 = 2130903577;
    
    public static final int attr_7f03021a = 2130903578;
    
    public static final int attr_7f03021b = 2130903579;
    
    public static final int attr_7f03021c = 2130903580;
    
    public static final int attr_7f03021d = 2130903581;
    
    public static final int attr_7f03021e = 2130903582;
    
    /**
     * 0x7f030220 to 0x7f030222 sit at indices 6 to 8 of styleable_7f030217, between attr_7f030217
     * at index 5 and attr_7f030550 at index 9.
     */
    public static final int attr_7f030220 = 2130903584;
    
    public static final int attr_7f030221 = 2130903585;
    
    public static final int attr_7f030222 = 2130903586;
    
    public static final int attr_7f030550 = 2130904400;
    
    private Attrs() {}
  }
  
  /**
   * Boolean ids in two adjacent pairs, 0x7f05001b with 0x7f05001c and 0x7f0502eb with 0x7f0502ec.
   */
  public static final class Bools
  {
    public static final int bool_7f05001b = 2131034139;
    
    public static final int bool_7f05001c = 2131034140;
    
    public static final int bool_7f0502eb = 2131034859;
    
    public static final int bool_7f0502ec = 2131034860;
    
    private Bools() {}
  }
  
  /**
   * Color ids in two unbroken runs, seven from 0x7f06006b to 0x7f060071 and fifteen from
   * 0x7f060340 to 0x7f06034e.
   */
  public static final class Colors
  {
    /**
     * Worked example: 0x7f000000 is 2130706432 and 0x06006b is 393323, and their sum is
     * 2131099755.
     */
    public static final int color_7f06006b = 2131099755;
    
    public static final int color_7f06006c = 2131099756;
    
    public static final int color_7f06006d = 2131099757;
    
    public static final int color_7f06006e = 2131099758;
    
    public static final int color_7f06006f = 2131099759;
    
    public static final int color_7f060070 = 2131099760;
    
    public static final int color_7f060071 = 2131099761;
    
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
    
    private Colors() {}
  }
  
  /**
   * Twelve dimension ids forming one unbroken run, 0x7f070259 through 0x7f070264.
   */
  public static final class Dimens
  {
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
    
    private Dimens() {}
  }
  
  /**
   * View ids; 0x7f090014 through 0x7f090034 form a continuous run of 33 values, after which the
   * fields skip ahead but stay in ascending order up to 0x7f09048d.
   */
  public static final class Ids
  {
    /**
     * Worked example: 0x090014 is 589844, and 2130706432 plus 589844 gives 2131296276.
     */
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
    
    private Ids() {}
  }
  
  /**
   * Holds a single integer resource id, 0x7f0a005e.
   */
  public static final class Integers
  {
    public static final int integer_7f0a005e = 2131361886;
    
    private Integers() {}
  }
  
  /**
   * Layout ids: 0x7f0c005d stands alone, followed by the pairs 0x7f0c0135 and 0136, 013d and 013e,
   * and 0142 and 0143.
   */
  public static final class Layouts
  {
    public static final int layout_7f0c005d = 2131492957;
    
    public static final int layout_7f0c0135 = 2131493173;
    
    public static final int layout_7f0c0136 = 2131493174;
    
    public static final int layout_7f0c013d = 2131493181;
    
    public static final int layout_7f0c013e = 2131493182;
    
    public static final int layout_7f0c0142 = 2131493186;
    
    public static final int layout_7f0c0143 = 2131493187;
    
    private Layouts() {}
  }
  
  /**
   * The class is named Style, not Styles, so references must use that spelling; it holds the
   * single id 0x7f11038d.
   */
  public static final class Style
  {
    public static final int style_7f11038d = 2131821453;
    
    private Style() {}
  }
  
  /**
   * String ids in ascending order with gaps, such as the step from 0x7f1201d9 to 0x7f1201db.
   */
  public static final class Strings
  {
    public static final int string_7f1201d8 = 2131886552;
    
    public static final int string_7f1201d9 = 2131886553;
    
    public static final int string_7f1201db = 2131886555;
    
    public static final int string_7f1201de = 2131886558;
    
    public static final int string_7f1201e0 = 2131886560;
    
    public static final int string_7f12036f = 2131886959;
    
    public static final int string_7f120370 = 2131886960;
    
    private Strings() {}
  }
  
  // Attribute arrays, each followed by the indices of its entries.
  public static final class Styleable
  {
    /**
     * Index constants are named after the array plus the hex of the entry they locate, so
     * styleable_7f030031_01010647 is 2 because 16844359 is 0x01010647 and sits at position 2.
     */
    public static final int[] styleable_7f030031 = { 16843173, 16843551, 16844359, 2130903089, 2130903744 };
    
    public static final int styleable_7f030031_010101a5 = 0;
    
    public static final int styleable_7f030031_0101031f = 1;
    
    public static final int styleable_7f030031_01010647 = 2;
    
    public static final int styleable_7f030031_7f030031 = 3;
    
    /**
     * Index 4 holds 2130903744, which is 0x7f0302c0 and the largest entry, so the array length is
     * 5.
     */
    public static final int styleable_7f030031_7f0302c0 = 4;
    
    /**
     * Seven consecutive ids, 2130903577 to 2130903583, so each index equals the id minus
     * 2130903577.
     */
    public static final int[] styleable_7f030219 = { 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583 };
    
    public static final int styleable_7f030219_7f030219 = 0;
    
    public static final int styleable_7f030219_7f03021a = 1;
    
    public static final int styleable_7f030219_7f03021b = 2;
    
    public static final int styleable_7f030219_7f03021c = 3;
    
    /**
     * Worked example: 2130903581 minus 2130903577 gives 4.
     */
    public static final int styleable_7f030219_7f03021d = 4;
    
    public static final int styleable_7f030219_7f03021e = 5;
    
    /**
     * Last entry: 2130903583 minus 2130903577 gives 6.
     */
    public static final int styleable_7f030219_7f03021f = 6;
    
    /**
     * Five ids below 0x7f000000 are followed by five 0x7f03 attribute ids; the whole array is
     * ascending, so the smaller ones take indices 0 to 4.
     */
    public static final int[] styleable_7f030217 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903575, 2130903584, 2130903585, 2130903586, 2130904400 };
    
    public static final int styleable_7f030217_01010532 = 0;
    
    public static final int styleable_7f030217_01010533 = 1;
    
    public static final int styleable_7f030217_0101053f = 2;
    
    public static final int styleable_7f030217_0101056f = 3;
    
    public static final int styleable_7f030217_01010570 = 4;
    
    /**
     * The array is named after this entry at index 5, not after its first element.
     */
    public static final int styleable_7f030217_7f030217 = 5;
    
    public static final int styleable_7f030217_7f030220 = 6;
    
    public static final int styleable_7f030217_7f030221 = 7;
    
    public static final int styleable_7f030217_7f030222 = 8;
    
    /**
     * Last index, 9, so the array length is 10; inserting an entry anywhere earlier would shift
     * this and every index after it.
     */
    public static final int styleable_7f030217_7f030550 = 9;
    
    /**
     * Twelve ids that are not contiguous: the run from 0x0101019d to 0x010101a4 skips 0x0101019f
     * and 0x010101a0, then jumps to 0x01010201, 0x0101020b and 0x01010510 through 0x01010513.
     */
    public static final int[] styleable_0101019d = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    
    public static final int styleable_0101019d_0101019d = 0;
    
    public static final int styleable_0101019d_0101019e = 1;
    
    public static final int styleable_0101019d_010101a1 = 2;
    
    public static final int styleable_0101019d_010101a2 = 3;
    
    public static final int styleable_0101019d_010101a3 = 4;
    
    public static final int styleable_0101019d_010101a4 = 5;
    
    /**
     * Index 6 is 16843265, or 0x01010201, the first entry past the 0x010101xx run.
     */
    public static final int styleable_0101019d_01010201 = 6;
    
    public static final int styleable_0101019d_0101020b = 7;
    
    public static final int styleable_0101019d_01010510 = 8;
    
    public static final int styleable_0101019d_01010511 = 9;
    
    public static final int styleable_0101019d_01010512 = 10;
    
    public static final int styleable_0101019d_01010513 = 11;
    
    /**
     * 16843173 is also entry 0 of styleable_7f030031, so both arrays end an index-0 constant name
     * in 010101a5.
     */
    public static final int[] styleable_010101a5 = { 16843173, 16844052 };
    
    public static final int styleable_010101a5_010101a5 = 0;
    
    /**
     * Index 1 is 16844052, which is 0x01010514.
     */
    public static final int styleable_010101a5_01010514 = 1;
    
    private Styleable() {}
  }
}
