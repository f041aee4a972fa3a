/*
 * Holds the integer resource identifiers this package refers to, grouped by resource kind into
 * nested holder classes that cannot be created from outside. The ints are compile-time constants,
 * so Java copies them into each caller, and callers keep old values until they are recompiled.
 * Styleable pairs arrays of attribute ids with index constants that name positions in those
 * arrays, which ties it to the Attr values listed above it.
 */
package com.jakewharton.rxbinding4.slidingpanelayout;

// Generated resource identifiers of this package.
public final class ResourceIds {
   /**
    * Private so that ResourceIds serves only as a namespace for the nested holders.
    */
   private ResourceIds() {
   }

   /**
    * These attribute ids reappear in the Styleable arrays: attr1 in styleableArray1, attr3 to
    * attr8 in styleableArray2, and attr2 with attr9 to attr12 in styleableArray3, so changing one
    * here without changing those arrays leaves the two disagreeing.
    */
   public static final class Attr {
      public static final int attr1 = 2130903089;
      public static final int attr2 = 2130903575;
      public static final int attr3 = 2130903577;
      public static final int attr4 = 2130903578;
      public static final int attr5 = 2130903579;
      public static final int attr6 = 2130903580;
      public static final int attr7 = 2130903581;
      public static final int attr8 = 2130903582;
      /**
       * attr9 is two above attr8; the skipped value 2130903583 appears only in styleableArray2 and
       * has no constant here.
       */
      public static final int attr9 = 2130903584;
      public static final int attr10 = 2130903585;
      public static final int attr11 = 2130903586;
      public static final int attr12 = 2130904400;

      private Attr() {
      }
   }

   /**
    * Boolean ids; none of these values occurs in a Styleable array.
    */
   public static final class Bool {
      public static final int bool1 = 2131034859;
      public static final int bool2 = 2131034860;
      public static final int bool3 = 2131034876;
      public static final int bool4 = 2131034878;

      private Bool() {
      }
   }

   /**
    * Color ids in two runs that step by one: color1 to color7 start at 2131099755, and color8 to
    * color22 start at 2131100480.
    */
   public static final class Color2 {
      public static final int color1 = 2131099755;
      public static final int color2 = 2131099756;
      public static final int color3 = 2131099757;
      public static final int color4 = 2131099758;
      public static final int color5 = 2131099759;
      public static final int color6 = 2131099760;
      public static final int color7 = 2131099761;
      public static final int color8 = 2131100480;
      public static final int color9 = 2131100481;
      public static final int color10 = 2131100482;
      public static final int color11 = 2131100483;
      public static final int color12 = 2131100484;
      public static final int color13 = 2131100485;
      public static final int color14 = 2131100486;
      public static final int color15 = 2131100487;
      public static final int color16 = 2131100488;
      public static final int color17 = 2131100489;
      public static final int color18 = 2131100490;
      public static final int color19 = 2131100491;
      public static final int color20 = 2131100492;
      public static final int color21 = 2131100493;
      public static final int color22 = 2131100494;

      private Color2() {
      }
   }

   /**
    * Dimension ids, consecutive from dimen1 at 2131165785 to dimen12 at 2131165796.
    */
   public static final class Dimen {
      public static final int dimen1 = 2131165785;
      public static final int dimen2 = 2131165786;
      public static final int dimen3 = 2131165787;
      public static final int dimen4 = 2131165788;
      public static final int dimen5 = 2131165789;
      public static final int dimen6 = 2131165790;
      public static final int dimen7 = 2131165791;
      public static final int dimen8 = 2131165792;
      public static final int dimen9 = 2131165793;
      public static final int dimen10 = 2131165794;
      public static final int dimen11 = 2131165795;
      public static final int dimen12 = 2131165796;

      private Dimen() {
      }
   }

   /**
    * Not in ascending order: id1 and id2 are larger than every later entry, so a constant's
    * position in this list says nothing about its value.
    */
   public static final class Id {
      public static final int id1 = 2131297420;
      public static final int id2 = 2131297421;
      public static final int id3 = 2131296323;
      public static final int id4 = 2131296326;
      public static final int id5 = 2131296332;
      public static final int id6 = 2131296348;
      public static final int id7 = 2131296350;
      public static final int id8 = 2131296411;
      public static final int id9 = 2131296433;
      public static final int id10 = 2131296590;
      public static final int id11 = 2131296753;
      public static final int id12 = 2131296809;
      public static final int id13 = 2131296810;
      public static final int id14 = 2131296878;
      public static final int id15 = 2131296895;
      public static final int id16 = 2131296947;
      public static final int id17 = 2131296948;
      public static final int id18 = 2131297122;
      public static final int id19 = 2131297125;
      public static final int id20 = 2131297126;
      public static final int id21 = 2131297127;
      public static final int id22 = 2131297182;
      public static final int id23 = 2131297183;
      public static final int id24 = 2131297281;
      public static final int id25 = 2131297282;
      public static final int id26 = 2131297283;
      public static final int id27 = 2131297294;
      public static final int id28 = 2131297296;

      private Id() {
      }
   }

   /**
    * Because this holder is named Integer, an unqualified Integer inside ResourceIds means this
    * class, not java.lang.Integer.
    */
   public static final class Integer {
      public static final int integer1 = 2131361886;

      private Integer() {
      }
   }

   /**
    * Six layout ids forming three adjacent pairs: layout1 and layout2, layout3 and layout4,
    * layout5 and layout6.
    */
   public static final class Layout {
      public static final int layout1 = 2131493173;
      public static final int layout2 = 2131493174;
      public static final int layout3 = 2131493181;
      public static final int layout4 = 2131493182;
      public static final int layout5 = 2131493186;
      public static final int layout6 = 2131493187;

      private Layout() {
      }
   }

   public static final class Str {
      public static final int str1 = 2131821453;

      private Str() {
      }
   }

   public static final class Style {
      public static final int style1 = 2131886552;
      public static final int style2 = 2131886553;
      public static final int style3 = 2131886555;
      public static final int style4 = 2131886558;
      public static final int style5 = 2131886560;
      public static final int style6 = 2131886959;
      public static final int style7 = 2131886960;

      private Style() {
      }
   }

   /**
    * The index constants restart at 0 for each group. styleable1 to styleable12 run 0 to 11,
    * styleable13 to 14 run 0 to 1, styleable15 to 19 run 0 to 4, styleable20 to 26 run 0 to 6, and
    * styleable27 to 36 run 0 to 9. These run lengths of 12, 2, 5, 7 and 10 equal the lengths of
    * styleableArray4, 5, 1, 2 and 3.
    */
   public static final class Styleable {
      public static final int styleable1 = 0;
      public static final int styleable2 = 1;
      public static final int styleable3 = 2;
      public static final int styleable4 = 3;
      public static final int styleable5 = 4;
      public static final int styleable6 = 5;
      public static final int styleable7 = 6;
      public static final int styleable8 = 7;
      public static final int styleable9 = 8;
      public static final int styleable10 = 9;
      public static final int styleable11 = 10;
      public static final int styleable12 = 11;
      public static final int styleable13 = 0;
      public static final int styleable14 = 1;
      public static final int styleable15 = 0;
      public static final int styleable16 = 1;
      public static final int styleable17 = 2;
      public static final int styleable18 = 3;
      public static final int styleable19 = 4;
      public static final int styleable20 = 0;
      public static final int styleable21 = 1;
      public static final int styleable22 = 2;
      public static final int styleable23 = 3;
      public static final int styleable24 = 4;
      public static final int styleable25 = 5;
      public static final int styleable26 = 6;
      public static final int styleable27 = 0;
      public static final int styleable28 = 1;
      public static final int styleable29 = 2;
      public static final int styleable30 = 3;
      public static final int styleable31 = 4;
      public static final int styleable32 = 5;
      public static final int styleable33 = 6;
      public static final int styleable34 = 7;
      public static final int styleable35 = 8;
      public static final int styleable36 = 9;
      /**
       * Each array lists its ids in ascending order, and an index reads an entry by position. For
       * example, index 3 here gives 2130903089, which is attr1. Inserting an id earlier in the
       * array would shift every later index.
       */
      public static final int[] styleableArray1 = new int[]{16843173, 16843551, 16844359, 2130903089, 2130903744};
      /**
       * Holds attr3 to attr8 at indices 0 to 5, then 2130903583 at index 6, which has no Attr
       * constant.
       */
      public static final int[] styleableArray2 = new int[]{2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583};
      public static final int[] styleableArray3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903575, 2130903584, 2130903585, 2130903586, 2130904400};
      public static final int[] styleableArray4 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      /**
       * Its first id, 16843173, is also the first entry of styleableArray1.
       */
      public static final int[] styleableArray5 = new int[]{16843173, 16844052};

      private Styleable() {
      }
   }
}
