/*
 * Holds only int constants and int arrays, with no logic. There are nine nested classes of
 * identifiers, each in its own ascending numeric band. The tenth, j_2, pairs int arrays, partly
 * built from the nested a_2's values, with index constants whose counts match those arrays'
 * lengths. Every class has a private constructor, so callers only read the static fields. Because
 * the int fields are compile-time constants, Java copies them into every class that reads them, so
 * a changed value reaches those readers only after they are recompiled.
 */
package com.jakewharton.rxbinding4.viewpager2;

// Resource identifiers, grouped by resource type in the nested classes.
public final class e_2 {
  /**
   * The outer holder only scopes the nested classes, and this private constructor keeps it from
   * being instantiated.
   */
  private e_2() {
  }

  /**
   * Seven ascending identifiers with gaps between them, so none can be computed from a neighbour
   * by an offset.
   */
  public static final class i_2 {
    public static final int a = 2131886552;

    public static final int b = 2131886553;

    public static final int c = 2131886555;

    public static final int d = 2131886558;

    public static final int e = 2131886560;

    public static final int f = 2131886959;

    public static final int g = 2131886960;

    private i_2() {
    }
  }

  /**
   * Twelve identifiers one apart each, from a up to l without a gap.
   */
  public static final class d_2 {
    public static final int a = 2131165785;

    public static final int b = 2131165786;

    public static final int c = 2131165787;

    public static final int d = 2131165788;

    public static final int e = 2131165789;

    public static final int f = 2131165790;

    public static final int g = 2131165791;

    public static final int h = 2131165792;

    public static final int i = 2131165793;

    public static final int j = 2131165794;

    public static final int k = 2131165795;

    public static final int l = 2131165796;

    private d_2() {
    }
  }

  /**
   * Four ascending identifiers; a and b are adjacent, while c and d are two apart.
   */
  public static final class b_2 {
    public static final int a = 2131034859;

    public static final int b = 2131034860;

    public static final int c = 2131034876;

    public static final int d = 2131034878;

    private b_2() {
    }
  }

  /**
   * Twenty-eight ascending identifiers in four contiguous runs: a to g, h to j, k to m and n to B.
   * The breaks matter if a value is ever found by offset; for example g + 1 is not h, since h is g
   * + 53.
   */
  public static final class c_2 {
    public static final int a = 2131099755;

    public static final int b = 2131099756;

    public static final int c = 2131099757;

    public static final int d = 2131099758;

    public static final int e = 2131099759;

    public static final int f = 2131099760;

    public static final int g = 2131099761;

    public static final int h = 2131099814;

    public static final int i = 2131099815;

    public static final int j = 2131099816;

    public static final int k = 2131099827;

    public static final int l = 2131099828;

    public static final int m = 2131099829;

    public static final int n = 2131100480;

    public static final int o = 2131100481;

    public static final int p = 2131100482;

    public static final int q = 2131100483;

    public static final int r = 2131100484;

    public static final int s = 2131100485;

    public static final int t = 2131100486;

    public static final int u = 2131100487;

    public static final int v = 2131100488;

    public static final int w = 2131100489;

    public static final int x = 2131100490;

    public static final int y = 2131100491;

    public static final int z = 2131100492;

    public static final int A = 2131100493;

    public static final int B = 2131100494;

    private c_2() {
    }
  }

  /**
   * It cannot be named e_2, since Java forbids a member class with its enclosing class's simple
   * name. Its 68 ascending identifiers start with a to G, 33 values one apart each. They continue
   * with irregular gaps from H to p0, so values past G cannot be worked out from a.
   */
  public static final class e_3 {
    public static final int a = 2131296276;

    public static final int b = 2131296277;

    public static final int c = 2131296278;

    public static final int d = 2131296279;

    public static final int e = 2131296280;

    public static final int f = 2131296281;

    public static final int g = 2131296282;

    public static final int h = 2131296283;

    public static final int i = 2131296284;

    public static final int j = 2131296285;

    public static final int k = 2131296286;

    public static final int l = 2131296287;

    public static final int m = 2131296288;

    public static final int n = 2131296289;

    public static final int o = 2131296290;

    public static final int p = 2131296291;

    public static final int q = 2131296292;

    public static final int r = 2131296293;

    public static final int s = 2131296294;

    public static final int t = 2131296295;

    public static final int u = 2131296296;

    public static final int v = 2131296297;

    public static final int w = 2131296298;

    public static final int x = 2131296299;

    public static final int y = 2131296300;

    public static final int z = 2131296301;

    public static final int A = 2131296302;

    public static final int B = 2131296303;

    public static final int C = 2131296304;

    public static final int D = 2131296305;

    public static final int E = 2131296306;

    public static final int F = 2131296307;

    public static final int G = 2131296308;

    public static final int H = 2131296323;

    public static final int I = 2131296326;

    public static final int J = 2131296332;

    public static final int K = 2131296348;

    public static final int L = 2131296350;

    public static final int M = 2131296411;

    public static final int N = 2131296433;

    public static final int O = 2131296590;

    public static final int P = 2131296673;

    public static final int Q = 2131296753;

    public static final int R = 2131296809;

    public static final int S = 2131296810;

    public static final int T = 2131296878;

    public static final int U = 2131296895;

    public static final int V = 2131296896;

    public static final int W = 2131296947;

    public static final int X = 2131296948;

    public static final int Y = 2131297122;

    public static final int Z = 2131297125;

    public static final int a0 = 2131297126;

    public static final int b0 = 2131297127;

    public static final int c0 = 2131297182;

    public static final int d0 = 2131297183;

    public static final int e0 = 2131297272;

    public static final int f0 = 2131297273;

    public static final int g0 = 2131297274;

    public static final int h0 = 2131297275;

    public static final int i0 = 2131297279;

    public static final int j0 = 2131297281;

    public static final int k0 = 2131297282;

    public static final int l0 = 2131297283;

    public static final int m0 = 2131297294;

    public static final int n0 = 2131297296;

    public static final int o0 = 2131297420;

    public static final int p0 = 2131297421;

    private e_3() {
    }
  }

  public static final class f_2 {
    public static final int a = 2131361886;

    private f_2() {
    }
  }

  /**
   * Seven ascending identifiers; a lies well below the others, which then run in pairs of adjacent
   * values.
   */
  public static final class g_2 {
    public static final int a = 2131492957;

    public static final int b = 2131493173;

    public static final int c = 2131493174;

    public static final int d = 2131493181;

    public static final int e = 2131493182;

    public static final int f = 2131493186;

    public static final int g = 2131493187;

    private g_2() {
    }
  }

  public static final class h_2 {
    public static final int a = 2131821453;

    private h_2() {
    }
  }

  /**
   * Twenty-two ascending identifiers, many of which reappear in j_2's arrays: a in j_2.a; g, n, o,
   * p and v as the last five of j_2.o; h to m as the first six of j_2.g; and b to f, q, s, t and u
   * in j_2.P. Only r appears in none of them, so an edit to any other field has to be mirrored in
   * j_2.
   */
  public static final class a_2 {
    public static final int a = 2130903089;

    public static final int b = 2130903534;

    public static final int c = 2130903535;

    public static final int d = 2130903536;

    public static final int e = 2130903537;

    public static final int f = 2130903538;

    public static final int g = 2130903575;

    public static final int h = 2130903577;

    public static final int i = 2130903578;

    public static final int j = 2130903579;

    public static final int k = 2130903580;

    public static final int l = 2130903581;

    public static final int m = 2130903582;

    public static final int n = 2130903584;

    public static final int o = 2130903585;

    public static final int p = 2130903586;

    public static final int q = 2130903753;

    public static final int r = 2130904092;

    public static final int s = 2130904104;

    public static final int t = 2130904183;

    public static final int u = 2130904194;

    public static final int v = 2130904400;

    private a_2() {
    }
  }

  /**
   * Holds seven int arrays and runs of index constants, each run counting from 0 to one less than
   * its array's length. The runs line up as b to f with a's five entries, h to n with g's seven, p
   * to y with o's ten, A to L with z's twelve, N and O with M's two, Q to b0 with P's twelve, and
   * d0 with c0's single entry. A to L and Q to b0 hold the same numbers 0 to 11, so taking one for
   * the other still compiles but reads the other array. Read as a position, T = 3 picks 2130903534
   * from P.
   */
  public static final class j_2 {
    public static final int A = 0;

    public static final int B = 1;

    public static final int C = 2;

    public static final int D = 3;

    public static final int E = 4;

    public static final int F = 5;

    public static final int G = 6;

    public static final int H = 7;

    public static final int I = 8;

    public static final int J = 9;

    public static final int K = 10;

    public static final int L = 11;

    public static final int b = 0;

    public static final int c = 1;

    public static final int d = 2;

    public static final int e = 3;

    public static final int f = 4;

    public static final int h = 0;

    public static final int i = 1;

    public static final int j = 2;

    public static final int k = 3;

    public static final int l = 4;

    public static final int m = 5;

    public static final int n = 6;

    public static final int p = 0;

    public static final int q = 1;

    public static final int r = 2;

    public static final int s = 3;

    public static final int t = 4;

    public static final int u = 5;

    public static final int v = 6;

    public static final int w = 7;

    public static final int x = 8;

    public static final int y = 9;

    public static final int[] a = new int[] {
        16843173, 16843551, 16844359, 2130903089, 2130903744
    };

    /**
     * Its first six entries equal the nested a_2's h to m in order; the seventh has no field
     * there.
     */
    public static final int[] g = new int[] {
        2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583
    };

    /**
     * Ten ascending entries whose last five are the nested a_2's g, n, o, p and v, in that order.
     */
    public static final int[] o = new int[] {
        16844082,
        16844083, 16844095,
        16844143,
        16844144,
        2130903575,
        2130903584,
        2130903585,
        2130903586,
        2130904400
    };

    public static final int[] z = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048, 16844049, 16844050,
        16844051
    };

    /**
     * Its first entry also opens a.
     */
    public static final int[] M = new int[] {
        16843173, 16844052
    };

    public static final int N = 0;

    public static final int O = 1;

    /**
     * Twelve ascending entries: three lower values, then the nested a_2's b to f, q, s, t and u in
     * that order.
     */
    public static final int[] P = new int[] {
        16842948,
        16842987,
        16842993,
        2130903534,
        2130903535,
        2130903536,
        2130903537,
        2130903538,
        2130903753,
        2130904104,
        2130904183,
        2130904194
    };

    public static final int Q = 0;

    public static final int R = 1;

    public static final int S = 2;

    public static final int T = 3;

    public static final int U = 4;

    public static final int V = 5;

    public static final int W = 6;

    public static final int X = 7;

    public static final int Y = 8;

    public static final int Z = 9;

    public static final int a0 = 10;

    public static final int b0 = 11;

    /**
     * Holds one entry, the same value that opens P; d0 = 0 is its only index.
     */
    public static final int[] c0 = new int[] {
        16842948
    };

    public static final int d0 = 0;

    private j_2() {
    }
  }
}
