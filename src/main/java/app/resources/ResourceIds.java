/*
 * Groups int resource identifiers by kind into nested holder classes that declare constants and no
 * behaviour. Each int is a compile-time constant, so Java copies its value into every class that
 * reads it, and changing a number here reaches those readers only once they are recompiled.
 * StyleableIds pairs int arrays of attribute identifiers with index constants naming zero-based
 * positions inside those arrays. Several array entries repeat AttrIds values as literals instead
 * of referring to the constants, so the two places must be kept in step by hand.
 */
package app.resources;

public final class ResourceIds
{

  /**
   * Private and empty, so ResourceIds cannot be instantiated from outside and serves only as a
   * namespace for the nested holders.
   */
  private ResourceIds()
  {
  }

  /**
   * Attribute identifiers; most of them reappear as literal entries in the StyleableIds arrays, so
   * a renumbering here must be repeated there.
   */
  public static final class AttrIds
  {

    private AttrIds()
    {
    }

    /**
     * Same value as position 3 of StyleableIds.styleableAttrsA.
     */
    public static final int attrIdA = 2130903089;

    public static final int attrIdB = 2130903575;

    /**
     * attrIdC to attrIdH step by one from 2130903577 to 2130903582 and equal positions 0 to 5 of
     * StyleableIds.styleableAttrsG, in that order.
     */
    public static final int attrIdC = 2130903577;

    public static final int attrIdD = 2130903578;

    public static final int attrIdE = 2130903579;

    public static final int attrIdF = 2130903580;

    public static final int attrIdG = 2130903581;

    public static final int attrIdH = 2130903582;

    /**
     * attrIdI to attrIdK step by one from 2130903584 to 2130903586 and sit at positions 6 to 8 of
     * StyleableIds.styleableAttrsO, after attrIdB at position 5.
     */
    public static final int attrIdI = 2130903584;

    public static final int attrIdJ = 2130903585;

    public static final int attrIdK = 2130903586;

    /**
     * Equal to the last entry, position 9, of StyleableIds.styleableAttrsO.
     */
    public static final int attrIdL = 2130904400;

  }

  /**
   * Four color identifiers in ascending order; only colorIdA and colorIdB are adjacent values.
   */
  public static final class ColorIds
  {

    private ColorIds()
    {
    }

    public static final int colorIdA = 2131034859;

    public static final int colorIdB = 2131034860;

    public static final int colorIdC = 2131034876;

    public static final int colorIdD = 2131034878;

  }

  /**
   * Dimension identifiers in two consecutive runs: dimenIdA to dimenIdG step by one from
   * 2131099755 to 2131099761.
   */
  public static final class DimenIds
  {

    private DimenIds()
    {
    }

    public static final int dimenIdA = 2131099755;

    public static final int dimenIdB = 2131099756;

    public static final int dimenIdC = 2131099757;

    public static final int dimenIdD = 2131099758;

    public static final int dimenIdE = 2131099759;

    public static final int dimenIdF = 2131099760;

    public static final int dimenIdG = 2131099761;

    /**
     * Second run, dimenIdH to dimenIdV, steps by one from 2131100480 to 2131100494; the gap after
     * dimenIdG means the two runs are not one range.
     */
    public static final int dimenIdH = 2131100480;

    public static final int dimenIdI = 2131100481;

    public static final int dimenIdJ = 2131100482;

    public static final int dimenIdK = 2131100483;

    public static final int dimenIdL = 2131100484;

    public static final int dimenIdM = 2131100485;

    public static final int dimenIdN = 2131100486;

    public static final int dimenIdO = 2131100487;

    public static final int dimenIdP = 2131100488;

    public static final int dimenIdQ = 2131100489;

    public static final int dimenIdR = 2131100490;

    public static final int dimenIdS = 2131100491;

    public static final int dimenIdT = 2131100492;

    public static final int dimenIdU = 2131100493;

    public static final int dimenIdV = 2131100494;

  }

  /**
   * Twelve drawable identifiers, drawableIdA to drawableIdL, stepping by one from 2131165785 to
   * 2131165796 in declaration order.
   */
  public static final class DrawableIds
  {

    private DrawableIds()
    {
    }

    public static final int drawableIdA = 2131165785;

    public static final int drawableIdB = 2131165786;

    public static final int drawableIdC = 2131165787;

    public static final int drawableIdD = 2131165788;

    public static final int drawableIdE = 2131165789;

    public static final int drawableIdF = 2131165790;

    public static final int drawableIdG = 2131165791;

    public static final int drawableIdH = 2131165792;

    public static final int drawableIdI = 2131165793;

    public static final int drawableIdJ = 2131165794;

    public static final int drawableIdK = 2131165795;

    public static final int drawableIdL = 2131165796;

  }

  /**
   * Declaration order is not numeric order: read by value, the run is viewIdA to viewIdZ, then
   * viewIdUpperA to viewIdUpperZ, then viewIdA0 to viewIdO0.
   */
  public static final class ViewIds
  {

    private ViewIds()
    {
    }

    /**
     * viewIdUpperA to viewIdUpperG continue by one from 2131296302, right after viewIdZ's
     * 2131296301, up to 2131296308.
     */
    public static final int viewIdUpperA = 2131296302;

    public static final int viewIdUpperB = 2131296303;

    public static final int viewIdUpperC = 2131296304;

    public static final int viewIdUpperD = 2131296305;

    public static final int viewIdUpperE = 2131296306;

    public static final int viewIdUpperF = 2131296307;

    public static final int viewIdUpperG = 2131296308;

    /**
     * From here the values are no longer consecutive, but they still rise in declaration order up
     * to viewIdUpperZ at 2131297126.
     */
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

    /**
     * Smallest value in ViewIds; each later single-letter lower-case name adds one, so viewIdZ is
     * 2131296301.
     */
    public static final int viewIdA = 2131296276;

    /**
     * viewIdA0 is one above viewIdUpperZ; the zero-suffixed names rise from here to viewIdO0 and
     * sit above every other entry, although they are interleaved with the single letters in the
     * source.
     */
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

  }

  /**
   * Holds a single integer identifier.
   */
  public static final class IntegerIds
  {

    private IntegerIds()
    {
    }

    public static final int integerIdA = 2131361886;

  }

  /**
   * Layout identifiers declared in ascending order; only the pairs B and C, D and E, and F and G
   * are adjacent values.
   */
  public static final class LayoutIds
  {

    private LayoutIds()
    {
    }

    public static final int layoutIdA = 2131492957;

    public static final int layoutIdB = 2131493173;

    public static final int layoutIdC = 2131493174;

    public static final int layoutIdD = 2131493181;

    public static final int layoutIdE = 2131493182;

    public static final int layoutIdF = 2131493186;

    public static final int layoutIdG = 2131493187;

  }

  /**
   * Holds a single string identifier.
   */
  public static final class StringIds
  {

    private StringIds()
    {
    }

    public static final int stringIdA = 2131821453;

  }

  /**
   * Style identifiers declared in ascending order; A and B, and F and G, are adjacent values.
   */
  public static final class StyleIds
  {

    private StyleIds()
    {
    }

    public static final int styleIdA = 2131886552;

    public static final int styleIdB = 2131886553;

    public static final int styleIdC = 2131886555;

    public static final int styleIdD = 2131886558;

    public static final int styleIdE = 2131886560;

    public static final int styleIdF = 2131886959;

    public static final int styleIdG = 2131886960;

  }

  /**
   * Each styleableIndex constant is a zero-based position into one of the int arrays, so it is
   * meaningful only with an array longer than that position, and reordering an array shifts every
   * index that points into it. final fixes only the array references, so the shared elements must
   * be treated as read-only.
   */
  public static final class StyleableIds
  {

    /**
     * Five entries, so positions 0 to 4 are the valid range, which styleableIndexA to
     * styleableIndexE cover exactly; position 3 equals AttrIds.attrIdA.
     */
    public static final int[] styleableAttrsA = new int[]{16843173,16843551,16844359,2130903089,2130903744,};

    public static final int styleableIndexA = 0;

    public static final int styleableIndexB = 1;

    public static final int styleableIndexC = 2;

    public static final int styleableIndexD = 3;

    public static final int styleableIndexE = 4;

    /**
     * Twelve entries, the longest array here and the only one long enough for styleableIndexF to
     * styleableIndexL (5 to 11).
     */
    public static final int[] styleableAttrsZ = new int[]{16843165,16843166,16843169,16843170,16843171,16843172,16843265,16843275,16844048,16844049,16844050,16844051,};

    /**
     * The lower-case run b to f restarts at 0 and goes to 4, which fits every array with at least
     * five entries: A, Z, G and O.
     */
    public static final int styleableIndexb = 0;

    public static final int styleableIndexc = 1;

    public static final int styleableIndexd = 2;

    public static final int styleableIndexe = 3;

    public static final int styleableIndexf = 4;

    /**
     * Run h to n restarts at 0 and reaches 6, so it needs at least seven entries, which only Z, G
     * and O have.
     */
    public static final int styleableIndexh = 0;

    public static final int styleableIndexi = 1;

    public static final int styleableIndexj = 2;

    public static final int styleableIndexk = 3;

    public static final int styleableIndexl = 4;

    public static final int styleableIndexm = 5;

    public static final int styleableIndexn = 6;

    /**
     * Run p to y restarts at 0 and reaches 9, so it needs at least ten entries, which only Z and O
     * have.
     */
    public static final int styleableIndexp = 0;

    public static final int styleableIndexq = 1;

    public static final int styleableIndexr = 2;

    public static final int styleableIndexs = 3;

    public static final int styleableIndext = 4;

    public static final int styleableIndexu = 5;

    public static final int styleableIndexv = 6;

    public static final int styleableIndexw = 7;

    public static final int styleableIndexx = 8;

    public static final int styleableIndexy = 9;

    /**
     * Private, so StyleableIds is never instantiated; its position among the fields does not
     * change how they are initialized.
     */
    private StyleableIds()
    {
    }

    /**
     * Seven entries; the first six equal AttrIds.attrIdC to attrIdH in order, and the seventh,
     * 2130903583, has no matching constant in AttrIds.
     */
    public static final int[] styleableAttrsG = new int[]{2130903577,2130903578,2130903579,2130903580,2130903581,2130903582,2130903583,};

    /**
     * Values 0 and 1 fall inside every array here, including the two-entry styleableAttrsM.
     */
    public static final int styleableIndexN = 0;

    public static final int styleableIndexO = 1;

    /**
     * Ten entries: five at positions 0 to 4, then AttrIds.attrIdB, attrIdI, attrIdJ, attrIdK and
     * attrIdL at positions 5 to 9.
     */
    public static final int[] styleableAttrsO = new int[]{16844082,16844083,16844095,16844143,16844144,2130903575,2130903584,2130903585,2130903586,2130904400,};

    /**
     * Two entries, so only positions 0 and 1 apply; its first entry repeats the first entry of
     * styleableAttrsA.
     */
    public static final int[] styleableAttrsM = new int[]{16843173,16844052,};

    /**
     * F to L continue from E's 4, running from 5 to 11, so they lie outside every array except the
     * twelve-entry styleableAttrsZ.
     */
    public static final int styleableIndexF = 5;

    public static final int styleableIndexG = 6;

    public static final int styleableIndexH = 7;

    public static final int styleableIndexI = 8;

    public static final int styleableIndexJ = 9;

    public static final int styleableIndexK = 10;

    public static final int styleableIndexL = 11;

  }

}
