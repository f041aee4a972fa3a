/*
 * Holds only int constants and int arrays, with no logic. There are nine nested classes of
 * identifiers, each keeping its values in its own numeric band in ascending order. The tenth, j_2,
 * pairs int arrays, partly built from a_3's values, with small index constants whose counts match
 * those arrays' lengths. Every class has a private constructor, so nothing is instantiated and
 * callers read the static fields directly. The int fields are compile-time constants, so Java
 * copies their values into every class that reads them, and a changed value takes effect only once
 * those readers are recompiled.
 */
package com.jakewharton.rxbinding4.viewpager;

// Resource identifiers, grouped by resource type in the nested classes.
public final class a_2 {
  /**
   * Private so the outer holder, which only scopes the nested classes, cannot be instantiated.
   */
  private a_2() {
  }

  /**
   * Seven ascending identifiers that are not contiguous, so no field can be derived from another
   * by adding an offset.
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
   * Twelve identifiers one apart each, running without a gap from a, the lowest, to l, the
   * highest.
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

  public static final class b_2 {
    public static final int a = 2131034859;

    public static final int b = 2131034860;

    public static final int c = 2131034876;

    public static final int d = 2131034878;

    private b_2() {
    }
  }

  /**
   * Values a to g are contiguous, then a jump of 719 separates g from h, after which h to v are
   * contiguous again.
   */
  public static final class c_2 {
    public static final int a = 2131099755;

    public static final int b = 2131099756;

    public static final int c = 2131099757;

    public static final int d = 2131099758;

    public static final int e = 2131099759;

    public static final int f = 2131099760;

    public static final int g = 2131099761;

    public static final int h = 2131100480;

    public static final int i = 2131100481;

    public static final int j = 2131100482;

    public static final int k = 2131100483;

    public static final int l = 2131100484;

    public static final int m = 2131100485;

    public static final int n = 2131100486;

    public static final int o = 2131100487;

    public static final int p = 2131100488;

    public static final int q = 2131100489;

    public static final int r = 2131100490;

    public static final int s = 2131100491;

    public static final int t = 2131100492;

    public static final int u = 2131100493;

    public static final int v = 2131100494;

    private c_2() {
    }
  }

  /**
   * Twenty-eight ascending identifiers with irregular gaps between them.
   */
  public static final class e_2 {
    public static final int a = 2131296323;

    public static final int b = 2131296326;

    public static final int c = 2131296332;

    public static final int d = 2131296348;

    public static final int e = 2131296350;

    public static final int f = 2131296411;

    public static final int g = 2131296433;

    public static final int h = 2131296590;

    public static final int i = 2131296753;

    public static final int j = 2131296809;

    public static final int k = 2131296810;

    public static final int l = 2131296878;

    public static final int m = 2131296895;

    public static final int n = 2131296947;

    public static final int o = 2131296948;

    public static final int p = 2131297122;

    public static final int q = 2131297125;

    public static final int r = 2131297126;

    public static final int s = 2131297127;

    public static final int t = 2131297182;

    public static final int u = 2131297183;

    public static final int v = 2131297281;

    public static final int w = 2131297282;

    public static final int x = 2131297283;

    public static final int y = 2131297294;

    public static final int z = 2131297296;

    public static final int A = 2131297420;

    public static final int B = 2131297421;

    private e_2() {
    }
  }

  public static final class f_2 {
    public static final int a = 2131361886;

    private f_2() {
    }
  }

  public static final class g_2 {
    public static final int a = 2131493173;

    public static final int b = 2131493174;

    public static final int c = 2131493181;

    public static final int d = 2131493182;

    public static final int e = 2131493186;

    public static final int f = 2131493187;

    private g_2() {
    }
  }

  public static final class h_2 {
    public static final int a = 2131821453;

    private h_2() {
    }
  }

  /**
   * It cannot be named a_2, since Java forbids a member class with its enclosing class's simple
   * name. Several values reappear in j_2's arrays: a in j_2.a, c to h as the first six entries of
   * j_2.g, and b, i, j, k and l as the last five of j_2.o, so an edit here has to be mirrored
   * there.
   */
  public static final class a_3 {
    public static final int a = 2130903089;

    public static final int b = 2130903575;

    public static final int c = 2130903577;

    public static final int d = 2130903578;

    public static final int e = 2130903579;

    public static final int f = 2130903580;

    public static final int g = 2130903581;

    public static final int h = 2130903582;

    public static final int i = 2130903584;

    public static final int j = 2130903585;

    public static final int k = 2130903586;

    public static final int l = 2130904400;

    private a_3() {
    }
  }

  /**
   * Holds five int arrays and runs of index constants, each run counting from 0 to one less than
   * an array's length. The runs line up as b to f (0 to 4) with the five entries of a, h to n (0
   * to 6) with g's seven, p to y (0 to 9) with o's ten, A to L (0 to 11) with z's twelve, and N
   * and O with M's two. Read as a position, d = 2 picks 16844359 from a.
   */
  public static final class j_2 {
    /**
     * Declared apart from B to L, but it is the 0 that opens that run.
     */
    public static final int A = 0;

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
     * Its seventh entry falls right after a_3.h but has no a_3 field of its own.
     */
    public static final int[] g = new int[] {
        2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583
    };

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

    /**
     * Twelve ascending entries, none of which is declared in a_3.
     */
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

    /**
     * Its first entry is also the first entry of a.
     */
    public static final int[] M = new int[] {
        16843173, 16844052
    };

    public static final int N = 0;

    public static final int O = 1;

    private j_2() {
    }
  }
}
