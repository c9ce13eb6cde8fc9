/*
 * Holds fixed integer tables in the androidx.constraintlayout.widget package: 500 int fields named
 * attr1 to attr500 and 24 int arrays named attrSet1 to attrSet24. No field gets a value where it
 * is declared. One static initializer assigns each scalar and then builds each array, so all
 * values exist from the moment the class is first initialized. The class has no methods and no
 * instance state, so readers just load the public fields. The scalars are small, from 0 to 123 and
 * often repeated, while each array holds large values in strictly ascending order.
 */
package androidx.constraintlayout.widget;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one. An
 * instance would hold nothing, since every member is static and is reached through the class name.
 */
public final class AttributeIds {
  /**
   * The attr fields are declared in the string order of their names, so attr1 is followed by
   * attr10, attr100 and attr101 rather than attr2. Declaration order has no effect on the values.
   * Each field is a blank final whose only assignment sits in the static initializer, and there
   * the assignments run in numeric order instead.
   */
  public static final int attr1;
  
  /**
   * These are blank finals rather than fields with constant initializers, so under Java rules they
   * are not compile-time constants. Other classes read them from this class at run time instead of
   * copying the number into their own code, and none of them can serve as a case label in a switch
   * statement.
   */
  public static final int attr10;
  
  public static final int attr100;
  
  public static final int attr101;
  
  public static final int attr102;
  
  public static final int attr103;
  
  public static final int attr104;
  
  public static final int attr105;
  
  public static final int attr106;
  
  public static final int attr107;
  
  public static final int attr108;
  
  public static final int attr109;
  
  public static final int attr11;
  
  public static final int attr110;
  
  public static final int attr111;
  
  public static final int attr112;
  
  public static final int attr113;
  
  public static final int attr114;
  
  public static final int attr115;
  
  public static final int attr116;
  
  public static final int attr117;
  
  public static final int attr118;
  
  public static final int attr119;
  
  public static final int attr12;
  
  public static final int attr120;
  
  public static final int attr121;
  
  public static final int attr122;
  
  public static final int attr123;
  
  public static final int attr124;
  
  public static final int attr125;
  
  public static final int attr126;
  
  public static final int attr127;
  
  public static final int attr128;
  
  public static final int attr129;
  
  public static final int attr13;
  
  public static final int attr130;
  
  public static final int attr131;
  
  public static final int attr132;
  
  public static final int attr133;
  
  public static final int attr134;
  
  public static final int attr135;
  
  public static final int attr136;
  
  public static final int attr137;
  
  public static final int attr138;
  
  public static final int attr139;
  
  public static final int attr14;
  
  public static final int attr140;
  
  public static final int attr141;
  
  public static final int attr142;
  
  public static final int attr143;
  
  public static final int attr144;
  
  public static final int attr145;
  
  public static final int attr146;
  
  public static final int attr147;
  
  public static final int attr148;
  
  public static final int attr149;
  
  public static final int attr15;
  
  public static final int attr150;
  
  public static final int attr151;
  
  public static final int attr152;
  
  public static final int attr153;
  
  public static final int attr154;
  
  public static final int attr155;
  
  public static final int attr156;
  
  public static final int attr157;
  
  public static final int attr158;
  
  public static final int attr159;
  
  public static final int attr16;
  
  public static final int attr160;
  
  public static final int attr161;
  
  public static final int attr162;
  
  public static final int attr163;
  
  public static final int attr164;
  
  public static final int attr165;
  
  public static final int attr166;
  
  public static final int attr167;
  
  public static final int attr168;
  
  public static final int attr169;
  
  public static final int attr17;
  
  public static final int attr170;
  
  public static final int attr171;
  
  public static final int attr172;
  
  public static final int attr173;
  
  public static final int attr174;
  
  public static final int attr175;
  
  public static final int attr176;
  
  public static final int attr177;
  
  public static final int attr178;
  
  public static final int attr179;
  
  public static final int attr18;
  
  public static final int attr180;
  
  public static final int attr181;
  
  public static final int attr182;
  
  public static final int attr183;
  
  public static final int attr184;
  
  public static final int attr185;
  
  public static final int attr186;
  
  public static final int attr187;
  
  public static final int attr188;
  
  public static final int attr189;
  
  public static final int attr19;
  
  public static final int attr190;
  
  public static final int attr191;
  
  public static final int attr192;
  
  public static final int attr193;
  
  public static final int attr194;
  
  public static final int attr195;
  
  public static final int attr196;
  
  public static final int attr197;
  
  public static final int attr198;
  
  public static final int attr199;
  
  /**
   * attr2 appears here, after attr199, because of the name-sorted order. When a field is added,
   * its place in this list matters only for readability. The compiler does require exactly one
   * assignment to it in the static block, and compilation fails if that assignment is missing or
   * doubled.
   */
  public static final int attr2;
  
  public static final int attr20;
  
  public static final int attr200;
  
  public static final int attr201;
  
  public static final int attr202;
  
  public static final int attr203;
  
  public static final int attr204;
  
  public static final int attr205;
  
  public static final int attr206;
  
  public static final int attr207;
  
  public static final int attr208;
  
  public static final int attr209;
  
  public static final int attr21;
  
  public static final int attr210;
  
  public static final int attr211;
  
  public static final int attr212;
  
  public static final int attr213;
  
  public static final int attr214;
  
  public static final int attr215;
  
  public static final int attr216;
  
  public static final int attr217;
  
  public static final int attr218;
  
  public static final int attr219;
  
  public static final int attr22;
  
  public static final int attr220;
  
  public static final int attr221;
  
  public static final int attr222;
  
  public static final int attr223;
  
  public static final int attr224;
  
  public static final int attr225;
  
  public static final int attr226;
  
  public static final int attr227;
  
  public static final int attr228;
  
  public static final int attr229;
  
  public static final int attr23;
  
  public static final int attr230;
  
  public static final int attr231;
  
  public static final int attr232;
  
  public static final int attr233;
  
  public static final int attr234;
  
  public static final int attr235;
  
  public static final int attr236;
  
  public static final int attr237;
  
  public static final int attr238;
  
  public static final int attr239;
  
  public static final int attr24;
  
  public static final int attr240;
  
  public static final int attr241;
  
  public static final int attr242;
  
  public static final int attr243;
  
  public static final int attr244;
  
  public static final int attr245;
  
  public static final int attr246;
  
  public static final int attr247;
  
  public static final int attr248;
  
  public static final int attr249;
  
  public static final int attr25;
  
  public static final int attr250;
  
  public static final int attr251;
  
  public static final int attr252;
  
  public static final int attr253;
  
  public static final int attr254;
  
  public static final int attr255;
  
  public static final int attr256;
  
  public static final int attr257;
  
  public static final int attr258;
  
  public static final int attr259;
  
  public static final int attr26;
  
  public static final int attr260;
  
  public static final int attr261;
  
  public static final int attr262;
  
  public static final int attr263;
  
  public static final int attr264;
  
  public static final int attr265;
  
  public static final int attr266;
  
  public static final int attr267;
  
  public static final int attr268;
  
  public static final int attr269;
  
  public static final int attr27;
  
  public static final int attr270;
  
  public static final int attr271;
  
  public static final int attr272;
  
  public static final int attr273;
  
  public static final int attr274;
  
  public static final int attr275;
  
  public static final int attr276;
  
  public static final int attr277;
  
  public static final int attr278;
  
  public static final int attr279;
  
  public static final int attr28;
  
  public static final int attr280;
  
  public static final int attr281;
  
  public static final int attr282;
  
  public static final int attr283;
  
  public static final int attr284;
  
  public static final int attr285;
  
  public static final int attr286;
  
  public static final int attr287;
  
  public static final int attr288;
  
  public static final int attr289;
  
  public static final int attr29;
  
  public static final int attr290;
  
  public static final int attr291;
  
  public static final int attr292;
  
  public static final int attr293;
  
  public static final int attr294;
  
  public static final int attr295;
  
  public static final int attr296;
  
  public static final int attr297;
  
  public static final int attr298;
  
  public static final int attr299;
  
  /**
   * attr3 sits among the attr3x fields by name order. Its value, 65, is also held by attr6,
   * attr104 and attr139, so these four cannot be told apart once they are read as plain ints.
   */
  public static final int attr3;
  
  public static final int attr30;
  
  public static final int attr300;
  
  public static final int attr301;
  
  public static final int attr302;
  
  public static final int attr303;
  
  public static final int attr304;
  
  public static final int attr305;
  
  public static final int attr306;
  
  public static final int attr307;
  
  public static final int attr308;
  
  public static final int attr309;
  
  public static final int attr31;
  
  public static final int attr310;
  
  public static final int attr311;
  
  public static final int attr312;
  
  public static final int attr313;
  
  public static final int attr314;
  
  public static final int attr315;
  
  public static final int attr316;
  
  public static final int attr317;
  
  public static final int attr318;
  
  public static final int attr319;
  
  public static final int attr32;
  
  public static final int attr320;
  
  public static final int attr321;
  
  public static final int attr322;
  
  public static final int attr323;
  
  public static final int attr324;
  
  public static final int attr325;
  
  public static final int attr326;
  
  public static final int attr327;
  
  public static final int attr328;
  
  public static final int attr329;
  
  public static final int attr33;
  
  public static final int attr330;
  
  public static final int attr331;
  
  public static final int attr332;
  
  public static final int attr333;
  
  public static final int attr334;
  
  public static final int attr335;
  
  public static final int attr336;
  
  public static final int attr337;
  
  public static final int attr338;
  
  public static final int attr339;
  
  public static final int attr34;
  
  public static final int attr340;
  
  public static final int attr341;
  
  public static final int attr342;
  
  public static final int attr343;
  
  public static final int attr344;
  
  public static final int attr345;
  
  public static final int attr346;
  
  public static final int attr347;
  
  public static final int attr348;
  
  public static final int attr349;
  
  public static final int attr35;
  
  public static final int attr350;
  
  public static final int attr351;
  
  public static final int attr352;
  
  public static final int attr353;
  
  public static final int attr354;
  
  public static final int attr355;
  
  public static final int attr356;
  
  public static final int attr357;
  
  public static final int attr358;
  
  public static final int attr359;
  
  public static final int attr36;
  
  public static final int attr360;
  
  public static final int attr361;
  
  public static final int attr362;
  
  public static final int attr363;
  
  public static final int attr364;
  
  public static final int attr365;
  
  public static final int attr366;
  
  public static final int attr367;
  
  public static final int attr368;
  
  public static final int attr369;
  
  public static final int attr37;
  
  public static final int attr370;
  
  public static final int attr371;
  
  public static final int attr372;
  
  public static final int attr373;
  
  public static final int attr374;
  
  public static final int attr375;
  
  public static final int attr376;
  
  public static final int attr377;
  
  public static final int attr378;
  
  public static final int attr379;
  
  public static final int attr38;
  
  public static final int attr380;
  
  public static final int attr381;
  
  public static final int attr382;
  
  public static final int attr383;
  
  public static final int attr384;
  
  public static final int attr385;
  
  public static final int attr386;
  
  public static final int attr387;
  
  public static final int attr388;
  
  public static final int attr389;
  
  public static final int attr39;
  
  public static final int attr390;
  
  public static final int attr391;
  
  public static final int attr392;
  
  public static final int attr393;
  
  public static final int attr394;
  
  public static final int attr395;
  
  public static final int attr396;
  
  public static final int attr397;
  
  public static final int attr398;
  
  public static final int attr399;
  
  public static final int attr4;
  
  public static final int attr40;
  
  public static final int attr400;
  
  public static final int attr401;
  
  public static final int attr402;
  
  public static final int attr403;
  
  public static final int attr404;
  
  public static final int attr405;
  
  public static final int attr406;
  
  public static final int attr407;
  
  public static final int attr408;
  
  public static final int attr409;
  
  public static final int attr41;
  
  public static final int attr410;
  
  public static final int attr411;
  
  public static final int attr412;
  
  public static final int attr413;
  
  public static final int attr414;
  
  public static final int attr415;
  
  public static final int attr416;
  
  public static final int attr417;
  
  public static final int attr418;
  
  public static final int attr419;
  
  public static final int attr42;
  
  public static final int attr420;
  
  public static final int attr421;
  
  public static final int attr422;
  
  public static final int attr423;
  
  public static final int attr424;
  
  public static final int attr425;
  
  public static final int attr426;
  
  public static final int attr427;
  
  public static final int attr428;
  
  public static final int attr429;
  
  public static final int attr43;
  
  public static final int attr430;
  
  public static final int attr431;
  
  public static final int attr432;
  
  public static final int attr433;
  
  public static final int attr434;
  
  public static final int attr435;
  
  public static final int attr436;
  
  public static final int attr437;
  
  public static final int attr438;
  
  public static final int attr439;
  
  public static final int attr44;
  
  public static final int attr440;
  
  public static final int attr441;
  
  public static final int attr442;
  
  public static final int attr443;
  
  public static final int attr444;
  
  public static final int attr445;
  
  public static final int attr446;
  
  public static final int attr447;
  
  public static final int attr448;
  
  public static final int attr449;
  
  public static final int attr45;
  
  public static final int attr450;
  
  public static final int attr451;
  
  public static final int attr452;
  
  public static final int attr453;
  
  public static final int attr454;
  
  public static final int attr455;
  
  public static final int attr456;
  
  public static final int attr457;
  
  public static final int attr458;
  
  public static final int attr459;
  
  public static final int attr46;
  
  public static final int attr460;
  
  public static final int attr461;
  
  public static final int attr462;
  
  public static final int attr463;
  
  public static final int attr464;
  
  public static final int attr465;
  
  public static final int attr466;
  
  public static final int attr467;
  
  public static final int attr468;
  
  public static final int attr469;
  
  public static final int attr47;
  
  public static final int attr470;
  
  public static final int attr471;
  
  public static final int attr472;
  
  public static final int attr473;
  
  public static final int attr474;
  
  public static final int attr475;
  
  public static final int attr476;
  
  public static final int attr477;
  
  public static final int attr478;
  
  public static final int attr479;
  
  public static final int attr48;
  
  public static final int attr480;
  
  public static final int attr481;
  
  public static final int attr482;
  
  public static final int attr483;
  
  public static final int attr484;
  
  public static final int attr485;
  
  public static final int attr486;
  
  public static final int attr487;
  
  public static final int attr488;
  
  public static final int attr489;
  
  public static final int attr49;
  
  public static final int attr490;
  
  public static final int attr491;
  
  public static final int attr492;
  
  public static final int attr493;
  
  public static final int attr494;
  
  public static final int attr495;
  
  public static final int attr496;
  
  public static final int attr497;
  
  public static final int attr498;
  
  public static final int attr499;
  
  public static final int attr5;
  
  public static final int attr50;
  
  public static final int attr500;
  
  public static final int attr51;
  
  public static final int attr52;
  
  public static final int attr53;
  
  public static final int attr54;
  
  public static final int attr55;
  
  public static final int attr56;
  
  public static final int attr57;
  
  public static final int attr58;
  
  public static final int attr59;
  
  public static final int attr6;
  
  public static final int attr60;
  
  public static final int attr61;
  
  public static final int attr62;
  
  public static final int attr63;
  
  public static final int attr64;
  
  public static final int attr65;
  
  public static final int attr66;
  
  public static final int attr67;
  
  public static final int attr68;
  
  public static final int attr69;
  
  public static final int attr7;
  
  public static final int attr70;
  
  public static final int attr71;
  
  public static final int attr72;
  
  public static final int attr73;
  
  public static final int attr74;
  
  public static final int attr75;
  
  public static final int attr76;
  
  public static final int attr77;
  
  public static final int attr78;
  
  public static final int attr79;
  
  public static final int attr8;
  
  public static final int attr80;
  
  public static final int attr81;
  
  public static final int attr82;
  
  public static final int attr83;
  
  public static final int attr84;
  
  public static final int attr85;
  
  public static final int attr86;
  
  public static final int attr87;
  
  public static final int attr88;
  
  public static final int attr89;
  
  public static final int attr9;
  
  public static final int attr90;
  
  public static final int attr91;
  
  public static final int attr92;
  
  public static final int attr93;
  
  public static final int attr94;
  
  public static final int attr95;
  
  public static final int attr96;
  
  public static final int attr97;
  
  public static final int attr98;
  
  public static final int attr99;
  
  /**
   * The 24 arrays are final only as references: each field always points to the same array object,
   * but any code can overwrite that array's elements. Because the object is shared rather than
   * copied, such a write is seen by every later reader of the field.
   */
  public static final int[] attrSet1;
  
  /**
   * attrSet10 follows attrSet1 here by name order, as with the scalars. The static block creates
   * the arrays in numeric order, attrSet1 first, so the order of declarations has no bearing on
   * what each array holds.
   */
  public static final int[] attrSet10;
  
  public static final int[] attrSet11;
  
  public static final int[] attrSet12;
  
  public static final int[] attrSet13;
  
  public static final int[] attrSet14;
  
  public static final int[] attrSet15;
  
  public static final int[] attrSet16;
  
  public static final int[] attrSet17;
  
  public static final int[] attrSet18;
  
  public static final int[] attrSet19;
  
  public static final int[] attrSet2;
  
  public static final int[] attrSet20;
  
  public static final int[] attrSet21;
  
  public static final int[] attrSet22;
  
  public static final int[] attrSet23;
  
  public static final int[] attrSet24;
  
  public static final int[] attrSet3;
  
  public static final int[] attrSet4;
  
  public static final int[] attrSet5;
  
  public static final int[] attrSet6;
  
  public static final int[] attrSet7;
  
  public static final int[] attrSet8;
  
  public static final int[] attrSet9;
  
  static {
    // The static block runs once, when the JVM initializes the class on first access to any of its
    // fields. The JVM's class-initialization rules make the assigned values visible to every
    // thread that reads them afterwards. Scalars are assigned first and arrays after, but no
    // assignment reads another field, so reordering the steps would not change any result.
    attr1 = 26;
    // attr2 = 102 starts a sequence that rises by one: attr11 = 103, attr18 = 104, attr26 = 105,
    // and so on up to attr115 = 114. The fields in between hold unrelated values.
    attr2 = 102;
    // attr3 = 65 starts a second rising run, with attr12 = 66, attr19 = 67, attr27 = 68, attr38 =
    // 69 and attr47 = 70.
    attr3 = 65;
    attr4 = 20;
    attr5 = 3;
    // attr6 repeats the value of attr3. Values here are not unique, and more than one field holds
    // 0, 1 or 65, so any mapping from a value back to a field name cannot rely on a one-to-one
    // match.
    attr6 = 65;
    // attr7 and attr8 are both 0. Zero is a valid position in each of the 24 arrays, because the
    // shortest of them, attrSet19 and attrSet24, still hold one entry each.
    attr7 = 0;
    attr8 = 0;
    attr9 = 55;
    attr10 = 27;
    attr11 = 103;
    attr12 = 66;
    attr13 = 0;
    attr14 = 4;
    attr15 = 66;
    attr16 = 1;
    attr17 = 34;
    attr18 = 104;
    attr19 = 67;
    attr20 = 1;
    attr21 = 0;
    attr22 = 5;
    attr23 = 67;
    attr24 = 75;
    attr25 = 35;
    attr26 = 105;
    attr27 = 68;
    attr28 = 2;
    attr29 = 1;
    attr30 = 23;
    attr31 = 6;
    attr32 = 68;
    attr33 = 0;
    attr34 = 17;
    attr35 = 100;
    attr36 = 36;
    attr37 = 106;
    attr38 = 69;
    attr39 = 3;
    attr40 = 2;
    attr41 = 87;
    attr42 = 7;
    attr43 = 69;
    attr44 = 77;
    attr45 = 55;
    attr46 = 107;
    attr47 = 70;
    attr48 = 4;
    attr49 = 3;
    attr50 = 8;
    attr51 = 71;
    attr52 = 0;
    // attr53 = 102 repeats attr2. A value this high is in range, as a position, only for an array
    // of at least 103 entries. Among the arrays below, only attrSet1 (124), attrSet2 (115),
    // attrSet3 (108) and attrSet4 (122) are that long.
    attr53 = 102;
    attr54 = 56;
    attr55 = 108;
    attr56 = 71;
    attr57 = 5;
    attr58 = 4;
    attr59 = 9;
    attr60 = 1;
    attr61 = 57;
    attr62 = 109;
    attr63 = 72;
    attr64 = 6;
    attr65 = 5;
    attr66 = 68;
    attr67 = 10;
    attr68 = 0;
    attr69 = 2;
    attr70 = 0;
    attr71 = 58;
    attr72 = 110;
    attr73 = 73;
    attr74 = 7;
    attr75 = 6;
    attr76 = 11;
    attr77 = 1;
    attr78 = 3;
    attr79 = 30;
    attr80 = 3;
    attr81 = 59;
    attr82 = 111;
    attr83 = 74;
    attr84 = 8;
    attr85 = 7;
    attr86 = 12;
    attr87 = 2;
    attr88 = 4;
    attr89 = 84;
    attr90 = 16;
    attr91 = 67;
    attr92 = 60;
    attr93 = 112;
    attr94 = 75;
    attr95 = 9;
    attr96 = 8;
    attr97 = 13;
    attr98 = 3;
    attr99 = 5;
    attr100 = 7;
    attr101 = 61;
    attr102 = 113;
    attr103 = 76;
    // attr104 = 65 is the third field with this value, after attr3 and attr6. attr139, further
    // down, is the fourth.
    attr104 = 65;
    attr105 = 10;
    attr106 = 9;
    attr107 = 15;
    attr108 = 4;
    attr109 = 6;
    attr110 = 71;
    // attr111 = 73 matches attr73 = 73, another case of two fields sharing a value.
    attr111 = 73;
    attr112 = 26;
    attr113 = 4;
    attr114 = 62;
    attr115 = 114;
    attr116 = 77;
    attr117 = 10;
    attr118 = 16;
    attr119 = 91;
    attr120 = 5;
    attr121 = 7;
    attr122 = 92;
    attr123 = 63;
    attr124 = 78;
    attr125 = 0;
    attr126 = 11;
    attr127 = 17;
    attr128 = 6;
    attr129 = 8;
    attr130 = 64;
    attr131 = 0;
    attr132 = 79;
    attr133 = 1;
    attr134 = 18;
    attr135 = 7;
    attr136 = 9;
    attr137 = 25;
    attr138 = 85;
    attr139 = 65;
    attr140 = 1;
    attr141 = 80;
    attr142 = 2;
    attr143 = 0;
    attr144 = 19;
    attr145 = 8;
    attr146 = 10;
    attr147 = 94;
    attr148 = 13;
    attr149 = 93;
    attr150 = 66;
    attr151 = 2;
    attr152 = 81;
    attr153 = 3;
    attr154 = 1;
    attr155 = 22;
    attr156 = 9;
    attr157 = 11;
    attr158 = 89;
    attr159 = 67;
    attr160 = 3;
    attr161 = 82;
    attr162 = 57;
    attr163 = 4;
    attr164 = 2;
    attr165 = 23;
    attr166 = 68;
    attr167 = 4;
    attr168 = 83;
    attr169 = 5;
    attr170 = 3;
    attr171 = 24;
    attr172 = 0;
    attr173 = 0;
    attr174 = 72;
    attr175 = 69;
    attr176 = 5;
    attr177 = 85;
    attr178 = 6;
    attr179 = 4;
    attr180 = 25;
    attr181 = 1;
    attr182 = 1;
    attr183 = 66;
    attr184 = 70;
    attr185 = 6;
    attr186 = 87;
    attr187 = 7;
    attr188 = 5;
    attr189 = 26;
    attr190 = 2;
    attr191 = 62;
    attr192 = 69;
    attr193 = 71;
    attr194 = 7;
    attr195 = 88;
    attr196 = 8;
    attr197 = 6;
    attr198 = 27;
    attr199 = 0;
    attr200 = 3;
    attr201 = 6;
    attr202 = 72;
    attr203 = 8;
    attr204 = 89;
    attr205 = 88;
    attr206 = 9;
    attr207 = 7;
    attr208 = 28;
    attr209 = 1;
    attr210 = 4;
    attr211 = 104;
    attr212 = 73;
    attr213 = 13;
    attr214 = 90;
    attr215 = 10;
    attr216 = 8;
    attr217 = 29;
    attr218 = 5;
    attr219 = 15;
    attr220 = 61;
    attr221 = 74;
    attr222 = 14;
    attr223 = 91;
    attr224 = 11;
    attr225 = 9;
    attr226 = 30;
    attr227 = 0;
    attr228 = 6;
    attr229 = 97;
    attr230 = 75;
    attr231 = 15;
    attr232 = 92;
    attr233 = 12;
    attr234 = 10;
    attr235 = 31;
    attr236 = 1;
    attr237 = 7;
    attr238 = 90;
    attr239 = 105;
    attr240 = 76;
    attr241 = 18;
    attr242 = 16;
    attr243 = 94;
    attr244 = 13;
    attr245 = 11;
    attr246 = 32;
    attr247 = 8;
    attr248 = 106;
    attr249 = 77;
    attr250 = 17;
    attr251 = 95;
    attr252 = 14;
    attr253 = 12;
    attr254 = 33;
    attr255 = 0;
    attr256 = 9;
    attr257 = 76;
    attr258 = 107;
    attr259 = 78;
    attr260 = 86;
    attr261 = 18;
    attr262 = 96;
    attr263 = 15;
    attr264 = 13;
    attr265 = 34;
    attr266 = 1;
    attr267 = 10;
    attr268 = 58;
    attr269 = 108;
    attr270 = 79;
    attr271 = 19;
    attr272 = 97;
    attr273 = 17;
    attr274 = 14;
    attr275 = 38;
    attr276 = 2;
    attr277 = 29;
    attr278 = 2;
    attr279 = 109;
    attr280 = 80;
    attr281 = 54;
    attr282 = 20;
    attr283 = 98;
    attr284 = 18;
    attr285 = 15;
    attr286 = 39;
    attr287 = 3;
    attr288 = 0;
    attr289 = 111;
    attr290 = 81;
    attr291 = 21;
    attr292 = 100;
    attr293 = 17;
    attr294 = 40;
    attr295 = 4;
    attr296 = 1;
    attr297 = 1;
    attr298 = 112;
    attr299 = 82;
    attr300 = 22;
    attr301 = 101;
    attr302 = 0;
    attr303 = 18;
    attr304 = 41;
    attr305 = 5;
    attr306 = 2;
    attr307 = 28;
    attr308 = 33;
    // From here the values climb by one or two along fields about ten apart: attr309 = 113,
    // attr319 = 114, attr330 = 116, attr342 = 117, and on to attr403 = 123.
    attr309 = 113;
    attr310 = 83;
    attr311 = 23;
    attr312 = 102;
    attr313 = 1;
    attr314 = 20;
    attr315 = 42;
    attr316 = 6;
    attr317 = 3;
    attr318 = 95;
    attr319 = 114;
    attr320 = 84;
    attr321 = 24;
    attr322 = 103;
    attr323 = 2;
    attr324 = 43;
    attr325 = 7;
    attr326 = 4;
    attr327 = 35;
    attr328 = 5;
    attr329 = 59;
    attr330 = 116;
    attr331 = 85;
    attr332 = 25;
    attr333 = 104;
    attr334 = 78;
    attr335 = 3;
    attr336 = 0;
    attr337 = 44;
    attr338 = 8;
    attr339 = 14;
    attr340 = 80;
    attr341 = 32;
    attr342 = 117;
    attr343 = 86;
    attr344 = 26;
    attr345 = 105;
    attr346 = 4;
    attr347 = 1;
    attr348 = 45;
    attr349 = 9;
    attr350 = 0;
    attr351 = 74;
    attr352 = 118;
    attr353 = 87;
    attr354 = 28;
    attr355 = 106;
    attr356 = 5;
    attr357 = 2;
    attr358 = 46;
    attr359 = 10;
    attr360 = 1;
    attr361 = 81;
    attr362 = 119;
    attr363 = 88;
    attr364 = 29;
    attr365 = 107;
    attr366 = 6;
    attr367 = 3;
    attr368 = 47;
    attr369 = 11;
    attr370 = 2;
    attr371 = 63;
    attr372 = 96;
    attr373 = 98;
    attr374 = 120;
    attr375 = 89;
    attr376 = 30;
    attr377 = 7;
    attr378 = 4;
    attr379 = 48;
    attr380 = 12;
    attr381 = 3;
    attr382 = 20;
    attr383 = 121;
    attr384 = 90;
    attr385 = 31;
    attr386 = 15;
    attr387 = 8;
    attr388 = 5;
    attr389 = 49;
    attr390 = 13;
    attr391 = 4;
    attr392 = 19;
    attr393 = 101;
    attr394 = 122;
    attr395 = 91;
    attr396 = 32;
    attr397 = 16;
    attr398 = 9;
    attr399 = 6;
    attr400 = 50;
    attr401 = 14;
    attr402 = 5;
    // attr403 = 123 is the largest value assigned to any attr field. attrSet1 holds 124 entries,
    // so 123 equals attrSet1.length - 1 and is the last valid position there. Used as an index
    // into attrSet2 (115 entries) or attrSet3 (108 entries), it would throw
    // ArrayIndexOutOfBoundsException.
    attr403 = 123;
    attr404 = 92;
    attr405 = 33;
    attr406 = 17;
    attr407 = 10;
    attr408 = 7;
    attr409 = 51;
    attr410 = 15;
    attr411 = 6;
    attr412 = 93;
    attr413 = 34;
    attr414 = 18;
    attr415 = 11;
    attr416 = 99;
    attr417 = 8;
    attr418 = 52;
    attr419 = 16;
    attr420 = 7;
    attr421 = 21;
    attr422 = 24;
    attr423 = 0;
    attr424 = 94;
    attr425 = 54;
    attr426 = 19;
    attr427 = 12;
    attr428 = 9;
    attr429 = 53;
    attr430 = 17;
    attr431 = 8;
    attr432 = 31;
    attr433 = 6;
    attr434 = 95;
    attr435 = 55;
    attr436 = 20;
    attr437 = 13;
    attr438 = 10;
    attr439 = 54;
    attr440 = 18;
    attr441 = 9;
    attr442 = 14;
    attr443 = 96;
    attr444 = 56;
    attr445 = 21;
    attr446 = 14;
    attr447 = 11;
    attr448 = 55;
    attr449 = 10;
    attr450 = 70;
    attr451 = 15;
    attr452 = 97;
    attr453 = 57;
    attr454 = 22;
    attr455 = 15;
    attr456 = 12;
    attr457 = 56;
    attr458 = 0;
    attr459 = 11;
    attr460 = 60;
    attr461 = 16;
    attr462 = 98;
    attr463 = 58;
    attr464 = 23;
    attr465 = 16;
    attr466 = 60;
    attr467 = 1;
    attr468 = 12;
    attr469 = 56;
    attr470 = 79;
    attr471 = 17;
    attr472 = 99;
    attr473 = 59;
    attr474 = 24;
    attr475 = 17;
    attr476 = 0;
    attr477 = 61;
    attr478 = 3;
    attr479 = 13;
    attr480 = 22;
    attr481 = 8;
    attr482 = 22;
    attr483 = 100;
    attr484 = 82;
    attr485 = 60;
    attr486 = 27;
    attr487 = 18;
    attr488 = 1;
    attr489 = 62;
    attr490 = 4;
    attr491 = 14;
    attr492 = 25;
    attr493 = 101;
    attr494 = 64;
    attr495 = 28;
    attr496 = 19;
    attr497 = 2;
    attr498 = 64;
    attr499 = 83;
    // attr500 = 64 is the last scalar assignment. Only the arrays remain after it. Each is built
    // with an array initializer, so its length is fixed by the number of values listed.
    attr500 = 64;
    // attrSet1 holds 124 values in strictly ascending order. The first 27 run from 16842948 to
    // 16843840 and the other 97 from 2130968647 to 2130969550. The ordering lets
    // java.util.Arrays.binarySearch find a value; an entry inserted out of order would make such a
    // search return wrong results. Inserting anywhere but the end also shifts the position of
    // every later entry.
    attrSet1 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968647, 2130968648,
        2130968674, 2130968675, 2130968676, 2130968739, 2130968821, 2130968822, 2130968887, 2130968950,
        2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
        2130968959, 2130968960, 2130968961, 2130968962, 2130968964, 2130968965, 2130968966, 2130968967,
        2130968968, 2130968989, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
        2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
        2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
        2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
        2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
        2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
        2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
        2130969127, 2130969130, 2130969134, 2130969212, 2130969213, 2130969253, 2130969260, 2130969263,
        2130969281, 2130969282, 2130969283, 2130969515, 2130969517, 2130969519, 2130969550 };
    // attrSet2 holds 115 ascending values. It shares much of its upper band with attrSet1 but
    // differs in the lower band, with values such as 16842965 to 16842969 and 16844091 to 16844092
    // that attrSet1 lacks. As a result the same position usually holds different values in the two
    // arrays: position 1 is 16842960 in attrSet1 and 16842965 here.
    attrSet2 = new int[] { 
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676,
        2130968739, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968818, 2130968821,
        2130968822, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
        2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968964, 2130968965,
        2130968966, 2130968967, 2130968968, 2130968989, 2130969064, 2130969072, 2130969073, 2130969074,
        2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
        2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
        2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
        2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
        2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
        2130969115, 2130969116, 2130969117, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123,
        2130969124, 2130969125, 2130969126, 2130969127, 2130969130, 2130969131, 2130969134 };
    // attrSet3 holds 108 ascending values and matches attrSet1 for its first 34 entries, through
    // 2130968821. After that it leaves out entries such as 2130968822 and 2130969075 to
    // 2130969077, and it adds 2130969214, which attrSet1 does not contain.
    attrSet3 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968647, 2130968648,
        2130968674, 2130968675, 2130968676, 2130968739, 2130968821, 2130968887, 2130968950, 2130968951,
        2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
        2130968960, 2130968961, 2130968962, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968,
        2130968989, 2130969072, 2130969073, 2130969074, 2130969078, 2130969082, 2130969083, 2130969084,
        2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
        2130969095, 2130969096, 2130969097, 2130969098, 2130969101, 2130969106, 2130969107, 2130969110,
        2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969119,
        2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
        2130969130, 2130969134, 2130969212, 2130969213, 2130969214, 2130969253, 2130969260, 2130969263,
        2130969281, 2130969282, 2130969283, 2130969515, 2130969517, 2130969519, 2130969550 };
    // attrSet4 holds 122 ascending values. Its lower band includes 16843189 and 16843190, which
    // are absent from attrSet1, so every later position shifts by two compared with that array.
    // Its upper band skips 2130969090 and 2130969113 within the long consecutive run.
    attrSet4 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968647, 2130968648, 2130968674, 2130968675, 2130968676, 2130968739, 2130968817, 2130968821,
        2130968822, 2130968870, 2130968887, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
        2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962,
        2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968989, 2130969072, 2130969073,
        2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
        2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
        2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
        2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
        2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969114, 2130969115,
        2130969116, 2130969117, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124,
        2130969125, 2130969126, 2130969127, 2130969130, 2130969134, 2130969212, 2130969213, 2130969253,
        2130969260, 2130969263, 2130969283, 2130969517, 2130969519 };
    // attrSet5 holds 11 values, all in the upper band. Nine of them fall between 2130968850 and
    // 2130968859, with 2130968856 not among them.
    attrSet5 = new int[] { 
        2130968658, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968857,
        2130968858, 2130968859, 2130969191 };
    // attrSet6 holds 19 values: 12 in the lower band, from 16843551 to 16843840, and 7 in the
    // upper band. All 12 values of attrSet20 appear here in the same relative order.
    attrSet6 = new int[] { 
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968849, 2130968986, 2130969212, 2130969214, 2130969515, 2130969517,
        2130969519 };
    // attrSet7 and attrSet9 both hold 21 values and agree on their first 16. After that, attrSet7
    // continues with 2130969554 to 2130969558 and attrSet9 with 2130969553 to 2130969557. So
    // position 16 holds 2130969554 here but 2130969553 in attrSet9, and position 20 holds
    // 2130969558 here but 2130969557 there.
    attrSet7 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968849, 2130968986, 2130969212, 2130969214, 2130969517, 2130969519, 2130969554,
        2130969555, 2130969556, 2130969557, 2130969558 };
    // attrSet8 holds 12 values, all in the upper band. Its only run of more than two consecutive
    // values is 2130969255 to 2130969258, at positions 6 to 9.
    attrSet8 = new int[] { 
        2130968849, 2130968887, 2130968986, 2130969058, 2130969214, 2130969253, 2130969255, 2130969256,
        2130969257, 2130969258, 2130969354, 2130969517 };
    // attrSet9 is the only array that contains 2130969553. Otherwise it matches attrSet7 as
    // described there, so code switching between the two must not reuse positions 16 to 20.
    attrSet9 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968849, 2130968986, 2130969212, 2130969214, 2130969517, 2130969519, 2130969553,
        2130969554, 2130969555, 2130969556, 2130969557 };
    // attrSet10 holds 13 upper-band values. They include three consecutive runs of three:
    // 2130969214 to 2130969216, 2130969520 to 2130969522 and 2130969545 to 2130969547.
    attrSet10 = new int[] { 
        2130968986, 2130969214, 2130969215, 2130969216, 2130969229, 2130969231, 2130969232, 2130969520,
        2130969521, 2130969522, 2130969545, 2130969546, 2130969547 };
    // attrSet11 holds 76 values with a lower band of only 9 entries, leaving out 16842960,
    // 16842972 and the 16843551 to 16843560 range that attrSet1 carries. It ends with 2130969180,
    // 2130969183, 2130969193 and 2130969194, none of which occur in attrSet1 through attrSet4.
    attrSet11 = new int[] { 
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968674, 2130968675, 2130968676, 2130968739, 2130968821, 2130968822, 2130968989, 2130969072,
        2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
        2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
        2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
        2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
        2130969105, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
        2130969114, 2130969115, 2130969116, 2130969117, 2130969119, 2130969120, 2130969121, 2130969122,
        2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969130, 2130969134, 2130969180,
        2130969183, 2130969193, 2130969194 };
    // attrSet12 holds 10 upper-band values. Nine of them also occur in attrSet1, all but
    // 2130969211, but at different positions: 2130968647 is position 0 here and position 27 in
    // attrSet1.
    attrSet12 = new int[] { 
        2130968647, 2130968648, 2130968887, 2130969211, 2130969213, 2130969253, 2130969281, 2130969282,
        2130969283, 2130969517 };
    // attrSet13, attrSet14 and attrSet15 each hold two entries, so only positions 0 and 1 exist.
    // Any scalar above 1, such as attr1 = 26, would throw ArrayIndexOutOfBoundsException if used
    // as a position in them.
    attrSet13 = new int[] { 2130969230, 2130969233 };
    // attrSet14's second value, 2130969065, also appears at position 5 of attrSet21.
    attrSet14 = new int[] { 2130968864, 2130969065 };
    // Neither of attrSet15's two values occurs in any other array here.
    attrSet15 = new int[] { 2130968785, 2130969430 };
    // attrSet16 holds 19 upper-band values. They include a run of five, 2130969372 to 2130969376,
    // and runs of three at 2130968880 to 2130968882 and at 2130969508 to 2130969510.
    attrSet16 = new int[] { 
        2130968659, 2130968880, 2130968881, 2130968882, 2130969137, 2130969176, 2130969182, 2130969217,
        2130969223, 2130969235, 2130969322, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376,
        2130969508, 2130969509, 2130969510 };
    // All five of attrSet17's values also appear in attrSet1, at positions 2, 13, 89, 112 and 123
    // there. The two arrays therefore cannot share indexes: position 2 here holds 2130969106,
    // while attrSet1 holds 16842972 at position 2.
    attrSet17 = new int[] { 16842972, 16843551, 2130969106, 2130969212, 2130969550 };
    // attrSet18's two values each open other arrays. 16842960 is the first entry of attrSet21 and
    // attrSet23, and 2130968823 is the first entry of attrSet22.
    attrSet18 = new int[] { 16842960, 2130968823 };
    // attrSet19 holds one entry, so position 0 is its only valid index. Its value occurs in no
    // other array here.
    attrSet19 = new int[] { 2130968866 };
    // All 12 of attrSet20's values occur in attrSet1 and attrSet6. In attrSet6 they start at
    // position 1, right after 16843551, which attrSet20 leaves out.
    attrSet20 = new int[] { 
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
        16843840, 2130969515 };
    // attrSet21 holds 11 values: one in the lower band, 16842960, then ten in the upper band. It
    // shares 16842960, 2130968901, 2130969210, 2130969253 and 2130969516 with attrSet23.
    attrSet21 = new int[] { 
        16842960, 2130968666, 2130968819, 2130968820, 2130968901, 2130969065, 2130969210, 2130969253, 2130969380, 2130969516, 
        2130969518 };
    // attrSet22 holds five values: 2130968823 followed by the consecutive run 2130969298 to
    // 2130969301.
    attrSet22 = new int[] { 2130968823, 2130969298, 2130969299, 2130969300, 2130969301 };
    // attrSet23 holds 15 values. Its lower band is only 16842960, and its upper band opens with
    // 2130968592, the smallest upper-band value in any of the 24 arrays.
    attrSet23 = new int[] { 
        16842960, 2130968592, 2130968593, 2130968784, 2130968901, 2130969022, 2130969023, 2130969210, 2130969214, 2130969234, 
        2130969253, 2130969340, 2130969516, 2130969540, 2130969544 };
    // attrSet24 holds one value, 2130968818, which also sits at position 34 of attrSet2. This is
    // the last step of the static block; once it runs, the class is fully initialized and every
    // field holds its final value.
    attrSet24 = new int[] { 2130968818 };
  }
}
