/*
 * Holds only static data: several hundred int constants whose values are small numbers from 0 to
 * 73, and a large set of int arrays of identifiers that a static initializer fills in once, when
 * the class is first initialized. The class name and package follow the Android resource-class
 * convention for styleable data. In that convention each array lists attribute identifiers, and
 * each small constant is a position inside one such array. Callers read an element by pairing an
 * array with a constant. Nothing here holds state beyond these fields, and no method runs apart
 * from the initializer.
 */
package com.google.android.material;

public final class R$styleable {
  /**
   * A0 and A1 both hold 8, and many other constants repeat a value, so a value alone never tells
   * which constant it came from. Each of these is a compile-time constant, so Java copies its
   * value into every class that reads it when that class is compiled. A changed value here takes
   * effect elsewhere only after those classes are recompiled.
   */
  public static final int A0 = 8;
  
  public static final int A1 = 8;
  
  public static final int A2 = 6;
  
  public static final int A3 = 9;
  
  public static final int A4 = 2;
  
  public static final int A5 = 7;
  
  public static final int A6 = 4;
  
  public static final int A7 = 2;
  
  public static final int A9 = 2;
  
  /**
   * Aa belongs to a run in which the constants aa through Xa rise by one from 12 to 61. The run
   * then jumps from Xa at 61 to Ya at 64, so no constant in it holds 62 or 63.
   */
  public static final int Aa = 38;
  
  public static final int B0 = 9;
  
  public static final int B1 = 9;
  
  public static final int B2 = 7;
  
  public static final int B3 = 10;
  
  public static final int B4 = 3;
  
  public static final int B5 = 11;
  
  public static final int B7 = 3;
  
  public static final int B9 = 3;
  
  public static final int Ba = 39;
  
  public static final int C0 = 10;
  
  public static final int C1 = 10;
  
  public static final int C2 = 8;
  
  public static final int C3 = 11;
  
  public static final int C4 = 4;
  
  public static final int C5 = 12;
  
  public static final int C7 = 4;
  
  /**
   * C8 holds 0, the first position of an array. The constants C8 through L8 step by one from 0 to
   * 9 in letter order.
   */
  public static final int C8 = 0;
  
  public static final int C9 = 4;
  
  public static final int Ca = 40;
  
  public static final int D0 = 11;
  
  public static final int D1 = 11;
  
  public static final int D2 = 9;
  
  public static final int D3 = 12;
  
  public static final int D4 = 5;
  
  public static final int D7 = 5;
  
  public static final int D8 = 1;
  
  public static final int D9 = 5;
  
  public static final int Da = 41;
  
  public static final int E0 = 12;
  
  public static final int E1 = 12;
  
  public static final int E2 = 10;
  
  public static final int E3 = 15;
  
  public static final int E4 = 6;
  
  public static final int E5 = 0;
  
  public static final int E7 = 6;
  
  public static final int E8 = 2;
  
  public static final int E9 = 6;
  
  public static final int Ea = 42;
  
  public static final int F0 = 13;
  
  public static final int F1 = 13;
  
  public static final int F2 = 11;
  
  public static final int F3 = 16;
  
  public static final int F4 = 7;
  
  public static final int F5 = 1;
  
  public static final int F7 = 7;
  
  public static final int F8 = 3;
  
  public static final int F9 = 7;
  
  public static final int Fa = 43;
  
  /**
   * G starts a run of one-letter constants, G through Z, that hold 0 through 19 in letter order.
   * The two-letter constants a0 through g0 continue it from 20 to 26, so together they cover every
   * position from 0 to 26 with no gap.
   */
  public static final int G = 0;
  
  public static final int G0 = 14;
  
  public static final int G1 = 14;
  
  public static final int G2 = 12;
  
  public static final int G4 = 8;
  
  public static final int G5 = 2;
  
  public static final int G7 = 8;
  
  public static final int G8 = 4;
  
  public static final int G9 = 8;
  
  public static final int Ga = 44;
  
  public static final int H = 1;
  
  public static final int H0 = 15;
  
  public static final int H1 = 15;
  
  public static final int H2 = 13;
  
  public static final int H3 = 0;
  
  public static final int H4 = 9;
  
  public static final int H5 = 3;
  
  public static final int H7 = 9;
  
  public static final int H8 = 5;
  
  public static final int H9 = 9;
  
  public static final int Ha = 45;
  
  public static final int I = 2;
  
  public static final int I0 = 16;
  
  public static final int I1 = 16;
  
  public static final int I2 = 14;
  
  public static final int I4 = 10;
  
  public static final int I5 = 4;
  
  public static final int I7 = 10;
  
  public static final int I8 = 6;
  
  public static final int I9 = 10;
  
  public static final int Ia = 46;
  
  public static final int J = 3;
  
  public static final int J1 = 17;
  
  public static final int J2 = 15;
  
  public static final int J4 = 11;
  
  public static final int J5 = 6;
  
  public static final int J7 = 11;
  
  public static final int J8 = 7;
  
  public static final int J9 = 12;
  
  public static final int Ja = 47;
  
  public static final int K = 4;
  
  /**
   * K0 holds 0 while L0 and M0 hold 3 and 4, so in this stretch of names no constant holds 1 or 2.
   * Values follow no rule that can be read from the names, so look a value up rather than infer it
   * from its neighbors.
   */
  public static final int K0 = 0;
  
  public static final int K1 = 18;
  
  public static final int K2 = 16;
  
  public static final int K4 = 12;
  
  public static final int K5 = 7;
  
  public static final int K7 = 12;
  
  public static final int K8 = 8;
  
  public static final int K9 = 14;
  
  public static final int Ka = 48;
  
  public static final int L = 5;
  
  public static final int L0 = 3;
  
  public static final int L1 = 19;
  
  public static final int L2 = 17;
  
  public static final int L4 = 13;
  
  public static final int L5 = 8;
  
  public static final int L6 = 0;
  
  public static final int L8 = 9;
  
  public static final int La = 49;
  
  public static final int M = 6;
  
  public static final int M0 = 4;
  
  public static final int M1 = 20;
  
  public static final int M2 = 18;
  
  public static final int M3 = 0;
  
  public static final int M4 = 14;
  
  public static final int M5 = 9;
  
  public static final int M6 = 1;
  
  public static final int M7 = 0;
  
  public static final int M9 = 0;
  
  public static final int Ma = 50;
  
  public static final int N = 7;
  
  public static final int N1 = 21;
  
  public static final int N2 = 19;
  
  public static final int N3 = 1;
  
  public static final int N4 = 15;
  
  public static final int N5 = 10;
  
  public static final int N6 = 2;
  
  public static final int N7 = 3;
  
  public static final int Na = 51;
  
  public static final int O = 8;
  
  public static final int O0 = 0;
  
  public static final int O1 = 22;
  
  public static final int O2 = 20;
  
  public static final int O3 = 2;
  
  public static final int O4 = 16;
  
  public static final int O6 = 3;
  
  public static final int O7 = 4;
  
  public static final int O9 = 0;
  
  public static final int Oa = 52;
  
  public static final int P = 9;
  
  public static final int P0 = 1;
  
  public static final int P1 = 23;
  
  public static final int P2 = 21;
  
  public static final int P4 = 19;
  
  public static final int P6 = 4;
  
  public static final int P7 = 7;
  
  public static final int P9 = 1;
  
  public static final int Pa = 53;
  
  public static final int Q = 10;
  
  public static final int Q0 = 2;
  
  public static final int Q1 = 24;
  
  public static final int Q2 = 22;
  
  public static final int Q4 = 20;
  
  public static final int Q5 = 0;
  
  public static final int Q7 = 8;
  
  public static final int Q9 = 2;
  
  public static final int Qa = 54;
  
  public static final int R = 11;
  
  public static final int R0 = 3;
  
  public static final int R1 = 25;
  
  public static final int R2 = 23;
  
  public static final int R4 = 21;
  
  public static final int R5 = 1;
  
  public static final int R6 = 0;
  
  public static final int R7 = 9;
  
  public static final int R9 = 3;
  
  public static final int Ra = 55;
  
  public static final int S = 12;
  
  public static final int S0 = 4;
  
  public static final int S1 = 26;
  
  public static final int S5 = 2;
  
  public static final int S6 = 1;
  
  public static final int S7 = 10;
  
  public static final int S9 = 4;
  
  public static final int Sa = 56;
  
  public static final int T = 13;
  
  public static final int T0 = 5;
  
  public static final int T1 = 27;
  
  public static final int T2 = 0;
  
  public static final int T4 = 0;
  
  public static final int T5 = 3;
  
  public static final int T6 = 2;
  
  public static final int T7 = 11;
  
  public static final int T8 = 0;
  
  public static final int T9 = 5;
  
  public static final int Ta = 57;
  
  public static final int U = 14;
  
  public static final int U0 = 6;
  
  public static final int U1 = 28;
  
  public static final int U2 = 1;
  
  public static final int U4 = 1;
  
  public static final int U5 = 4;
  
  public static final int U6 = 3;
  
  /**
   * U7 jumps to 16 from T7 at 11, and W7 and X7 jump again to 24 and 27, so neighboring names say
   * little about which positions exist.
   */
  public static final int U7 = 16;
  
  public static final int U9 = 6;
  
  public static final int Ua = 58;
  
  public static final int V = 15;
  
  public static final int V0 = 7;
  
  public static final int V1 = 29;
  
  public static final int V3 = 3;
  
  public static final int V4 = 2;
  
  public static final int V6 = 4;
  
  public static final int V7 = 17;
  
  public static final int V9 = 7;
  
  public static final int Va = 59;
  
  public static final int W = 16;
  
  public static final int W0 = 8;
  
  public static final int W1 = 30;
  
  public static final int W3 = 4;
  
  public static final int W4 = 3;
  
  public static final int W5 = 0;
  
  public static final int W6 = 5;
  
  public static final int W7 = 24;
  
  public static final int W8 = 0;
  
  public static final int W9 = 8;
  
  public static final int Wa = 60;
  
  public static final int X = 17;
  
  public static final int X0 = 9;
  
  public static final int X1 = 31;
  
  public static final int X3 = 5;
  
  public static final int X5 = 1;
  
  public static final int X6 = 6;
  
  public static final int X7 = 27;
  
  public static final int X8 = 1;
  
  public static final int X9 = 9;
  
  public static final int Xa = 61;
  
  public static final int Y = 18;
  
  public static final int Y0 = 10;
  
  public static final int Y1 = 32;
  
  public static final int Y4 = 1;
  
  public static final int Y6 = 7;
  
  public static final int Y8 = 2;
  
  public static final int Y9 = 10;
  
  /**
   * Ya at 64 selects the 65th element, since positions start at 0. Whichever array it is paired
   * with must have at least 65 elements, or the read throws ArrayIndexOutOfBoundsException.
   */
  public static final int Ya = 64;
  
  public static final int Z = 19;
  
  public static final int Z0 = 11;
  
  public static final int Z1 = 33;
  
  public static final int Z4 = 2;
  
  public static final int Z5 = 0;
  
  public static final int Z6 = 8;
  
  public static final int Z7 = 0;
  
  public static final int Z8 = 3;
  
  public static final int Z9 = 11;
  
  public static final int Za = 65;
  
  public static final int a0 = 20;
  
  public static final int a1 = 12;
  
  public static final int a2 = 34;
  
  public static final int a5 = 3;
  
  public static final int a6 = 1;
  
  public static final int a7 = 9;
  
  public static final int a8 = 1;
  
  public static final int a9 = 4;
  
  public static final int aa = 12;
  
  public static final int ab = 66;
  
  public static final int b0 = 21;
  
  public static final int b1 = 13;
  
  public static final int b2 = 35;
  
  public static final int b5 = 4;
  
  public static final int b7 = 10;
  
  public static final int b8 = 2;
  
  public static final int b9 = 5;
  
  public static final int ba = 13;
  
  public static final int bb = 67;
  
  public static final int c0 = 22;
  
  public static final int c1 = 14;
  
  public static final int c2 = 36;
  
  public static final int c5 = 5;
  
  public static final int c6 = 0;
  
  public static final int c7 = 11;
  
  public static final int c8 = 3;
  
  public static final int c9 = 6;
  
  public static final int ca = 14;
  
  public static final int cb = 68;
  
  public static final int d0 = 23;
  
  public static final int d1 = 15;
  
  public static final int d2 = 37;
  
  public static final int d5 = 7;
  
  public static final int d6 = 1;
  
  public static final int d7 = 12;
  
  public static final int d8 = 4;
  
  public static final int d9 = 7;
  
  public static final int da = 15;
  
  public static final int db = 69;
  
  public static final int e0 = 24;
  
  public static final int e1 = 16;
  
  /**
   * e2 holds 39 although d2 before it holds 37. The run A1 through Z1 and then a2 through g2
   * otherwise climbs by one from 8 to 41, skipping only 38.
   */
  public static final int e2 = 39;
  
  public static final int e5 = 8;
  
  public static final int e6 = 2;
  
  public static final int e7 = 13;
  
  public static final int e8 = 5;
  
  public static final int e9 = 8;
  
  public static final int ea = 16;
  
  public static final int eb = 70;
  
  public static final int f0 = 25;
  
  public static final int f1 = 17;
  
  public static final int f2 = 40;
  
  public static final int f5 = 9;
  
  public static final int f6 = 3;
  
  public static final int f7 = 14;
  
  public static final int f8 = 6;
  
  public static final int f9 = 9;
  
  public static final int fa = 17;
  
  public static final int fb = 71;
  
  public static final int g0 = 26;
  
  public static final int g1 = 18;
  
  public static final int g2 = 41;
  
  public static final int g5 = 10;
  
  public static final int g6 = 4;
  
  public static final int g7 = 15;
  
  public static final int g8 = 7;
  
  public static final int g9 = 10;
  
  public static final int ga = 18;
  
  public static final int gb = 72;
  
  public static final int h1 = 19;
  
  public static final int h3 = 0;
  
  public static final int h6 = 5;
  
  public static final int h8 = 8;
  
  public static final int h9 = 11;
  
  public static final int ha = 19;
  
  /**
   * hb at 73 is the largest value among these constants. Only arrays with at least 74 elements
   * have a position that high; below, those are N9 with 74, d4 with 76, Y2 with 115, a3 with 122,
   * X2 with 124 and E with 127.
   */
  public static final int hb = 73;
  
  public static final int i0 = 1;
  
  public static final int i1 = 20;
  
  public static final int i3 = 2;
  
  public static final int i5 = 0;
  
  public static final int i6 = 6;
  
  public static final int i8 = 9;
  
  public static final int i9 = 12;
  
  public static final int ia = 20;
  
  public static final int j0 = 2;
  
  public static final int j1 = 21;
  
  public static final int j2 = 0;
  
  public static final int j3 = 3;
  
  public static final int j4 = 0;
  
  public static final int j5 = 1;
  
  public static final int j9 = 13;
  
  public static final int ja = 21;
  
  public static final int jb = 0;
  
  public static final int k0 = 3;
  
  /**
   * k1 holds 23 after j1 at 21, so the run a1 through k1, which otherwise rises by one from 12,
   * has no member at 22.
   */
  public static final int k1 = 23;
  
  public static final int k2 = 1;
  
  public static final int k3 = 4;
  
  public static final int k4 = 1;
  
  public static final int k5 = 2;
  
  public static final int k6 = 0;
  
  public static final int k8 = 0;
  
  public static final int k9 = 14;
  
  public static final int ka = 22;
  
  public static final int kb = 1;
  
  /**
   * l through t hold 0 through 8 in letter order: nine positions in a row.
   */
  public static final int l = 0;
  
  public static final int l0 = 4;
  
  public static final int l2 = 2;
  
  public static final int l3 = 5;
  
  public static final int l4 = 2;
  
  public static final int l5 = 3;
  
  public static final int l6 = 1;
  
  public static final int l8 = 1;
  
  public static final int l9 = 15;
  
  public static final int la = 23;
  
  public static final int lb = 2;
  
  public static final int m = 1;
  
  public static final int m0 = 5;
  
  public static final int m3 = 6;
  
  public static final int m4 = 3;
  
  public static final int m5 = 4;
  
  public static final int m6 = 2;
  
  public static final int m8 = 2;
  
  public static final int m9 = 16;
  
  public static final int ma = 24;
  
  public static final int n = 2;
  
  public static final int n0 = 6;
  
  public static final int n2 = 0;
  
  public static final int n4 = 4;
  
  public static final int n5 = 5;
  
  public static final int n8 = 3;
  
  public static final int n9 = 17;
  
  public static final int na = 25;
  
  public static final int o = 3;
  
  public static final int o0 = 7;
  
  public static final int o1 = 3;
  
  public static final int o2 = 1;
  
  public static final int o3 = 0;
  
  public static final int o5 = 6;
  
  public static final int o6 = 0;
  
  public static final int o8 = 4;
  
  public static final int o9 = 18;
  
  public static final int oa = 26;
  
  public static final int ob = 0;
  
  public static final int p = 4;
  
  public static final int p0 = 8;
  
  public static final int p3 = 1;
  
  public static final int p5 = 7;
  
  public static final int p6 = 1;
  
  public static final int p7 = 0;
  
  public static final int p8 = 5;
  
  public static final int p9 = 19;
  
  public static final int pa = 27;
  
  public static final int pb = 1;
  
  public static final int q = 5;
  
  public static final int q0 = 9;
  
  public static final int q1 = 0;
  
  public static final int q2 = 0;
  
  public static final int q4 = 0;
  
  public static final int q5 = 8;
  
  public static final int q6 = 2;
  
  public static final int q8 = 6;
  
  public static final int q9 = 20;
  
  public static final int qa = 28;
  
  public static final int qb = 2;
  
  public static final int r = 6;
  
  public static final int r2 = 1;
  
  public static final int r3 = 0;
  
  public static final int r4 = 1;
  
  public static final int r5 = 9;
  
  public static final int r8 = 9;
  
  public static final int r9 = 21;
  
  public static final int ra = 29;
  
  public static final int rb = 3;
  
  public static final int s = 7;
  
  public static final int s0 = 0;
  
  public static final int s2 = 2;
  
  public static final int s3 = 1;
  
  public static final int s4 = 2;
  
  public static final int s6 = 0;
  
  public static final int s8 = 10;
  
  public static final int s9 = 22;
  
  public static final int sa = 30;
  
  public static final int sb = 4;
  
  public static final int t = 8;
  
  public static final int t0 = 1;
  
  public static final int t1 = 0;
  
  public static final int t3 = 2;
  
  public static final int t4 = 3;
  
  public static final int t5 = 0;
  
  public static final int t6 = 1;
  
  public static final int t7 = 0;
  
  public static final int t9 = 23;
  
  public static final int ta = 31;
  
  public static final int tb = 5;
  
  public static final int u0 = 2;
  
  public static final int u1 = 1;
  
  public static final int u2 = 0;
  
  public static final int u3 = 3;
  
  public static final int u4 = 4;
  
  public static final int u5 = 1;
  
  public static final int u6 = 2;
  
  public static final int u8 = 2;
  
  public static final int u9 = 24;
  
  public static final int ua = 32;
  
  public static final int ub = 6;
  
  public static final int v0 = 3;
  
  public static final int v1 = 3;
  
  public static final int v2 = 1;
  
  public static final int v3 = 4;
  
  public static final int v4 = 5;
  
  public static final int v5 = 2;
  
  public static final int v8 = 3;
  
  public static final int v9 = 25;
  
  public static final int va = 33;
  
  public static final int vb = 7;
  
  /**
   * w, x and y hold 0, 1 and 2, restarting at the first position just as G, l and many numbered
   * constants do.
   */
  public static final int w = 0;
  
  public static final int w0 = 4;
  
  public static final int w1 = 4;
  
  public static final int w2 = 2;
  
  public static final int w3 = 5;
  
  public static final int w4 = 6;
  
  public static final int w5 = 3;
  
  public static final int w6 = 0;
  
  public static final int w7 = 0;
  
  public static final int w8 = 4;
  
  public static final int w9 = 26;
  
  public static final int wa = 34;
  
  public static final int wb = 8;
  
  public static final int x = 1;
  
  public static final int x0 = 5;
  
  public static final int x1 = 5;
  
  public static final int x2 = 3;
  
  public static final int x3 = 6;
  
  public static final int x5 = 4;
  
  public static final int x6 = 1;
  
  public static final int x8 = 5;
  
  public static final int xa = 35;
  
  public static final int y = 2;
  
  public static final int y0 = 6;
  
  public static final int y1 = 6;
  
  public static final int y2 = 4;
  
  public static final int y3 = 7;
  
  public static final int y4 = 0;
  
  public static final int y5 = 5;
  
  public static final int y6 = 2;
  
  public static final int y7 = 0;
  
  public static final int y8 = 6;
  
  public static final int y9 = 0;
  
  public static final int ya = 36;
  
  public static final int z0 = 7;
  
  public static final int z1 = 7;
  
  public static final int z2 = 5;
  
  public static final int z3 = 8;
  
  public static final int z4 = 1;
  
  public static final int z5 = 6;
  
  public static final int z6 = 3;
  
  public static final int z7 = 1;
  
  public static final int z9 = 1;
  
  public static final int za = 37;
  
  /**
   * Each array field is final, so the field can't be reassigned. Because its value is not a
   * compile-time constant, it is left unset here and gets its value only in the static initializer
   * below. Reading any of these array fields first initializes the class, while reading one of the
   * int constants above does not, since those values are inlined.
   */
  public static final int[] a;
  
  public static final int[] b;
  
  public static final int[] c;
  
  public static final int[] d;
  
  public static final int[] e;
  
  public static final int[] f;
  
  public static final int[] g;
  
  public static final int[] h;
  
  public static final int[] i;
  
  public static final int[] j;
  
  public static final int[] k;
  
  public static final int[] u;
  
  public static final int[] v;
  
  public static final int[] z;
  
  public static final int[] A;
  
  public static final int[] B;
  
  public static final int[] C;
  
  public static final int[] D;
  
  public static final int[] E;
  
  public static final int[] F;
  
  public static final int[] h0;
  
  public static final int[] r0;
  
  public static final int[] J0;
  
  public static final int[] N0;
  
  public static final int[] l1;
  
  public static final int[] m1;
  
  public static final int[] n1;
  
  public static final int[] p1;
  
  public static final int[] r1;
  
  public static final int[] s1;
  
  public static final int[] h2;
  
  public static final int[] i2;
  
  public static final int[] m2;
  
  public static final int[] p2;
  
  public static final int[] t2;
  
  public static final int[] S2;
  
  public static final int[] V2;
  
  public static final int[] W2;
  
  public static final int[] X2;
  
  public static final int[] Y2;
  
  public static final int[] Z2;
  
  public static final int[] a3;
  
  public static final int[] b3;
  
  public static final int[] c3;
  
  public static final int[] d3;
  
  public static final int[] e3;
  
  public static final int[] f3;
  
  public static final int[] g3;
  
  public static final int[] n3;
  
  public static final int[] q3;
  
  public static final int[] G3;
  
  public static final int[] I3;
  
  public static final int[] J3;
  
  public static final int[] K3;
  
  public static final int[] L3;
  
  public static final int[] P3;
  
  public static final int[] Q3;
  
  public static final int[] R3;
  
  public static final int[] S3;
  
  public static final int[] T3;
  
  public static final int[] U3;
  
  public static final int[] Y3;
  
  public static final int[] Z3;
  
  public static final int[] a4;
  
  public static final int[] b4;
  
  public static final int[] c4;
  
  public static final int[] d4;
  
  public static final int[] e4;
  
  public static final int[] f4;
  
  public static final int[] g4;
  
  public static final int[] h4;
  
  public static final int[] i4;
  
  public static final int[] o4;
  
  public static final int[] p4;
  
  public static final int[] x4;
  
  public static final int[] S4;
  
  public static final int[] X4;
  
  public static final int[] h5;
  
  public static final int[] s5;
  
  public static final int[] D5;
  
  public static final int[] O5;
  
  public static final int[] P5;
  
  public static final int[] V5;
  
  public static final int[] Y5;
  
  public static final int[] b6;
  
  public static final int[] j6;
  
  public static final int[] n6;
  
  public static final int[] r6;
  
  public static final int[] v6;
  
  public static final int[] B6;
  
  public static final int[] C6;
  
  public static final int[] D6;
  
  public static final int[] E6;
  
  public static final int[] F6;
  
  public static final int[] G6;
  
  public static final int[] H6;
  
  public static final int[] I6;
  
  public static final int[] J6;
  
  public static final int[] K6;
  
  public static final int[] Q6;
  
  public static final int[] h7;
  
  public static final int[] i7;
  
  public static final int[] j7;
  
  public static final int[] k7;
  
  public static final int[] l7;
  
  public static final int[] m7;
  
  public static final int[] n7;
  
  public static final int[] o7;
  
  public static final int[] q7;
  
  public static final int[] r7;
  
  public static final int[] s7;
  
  public static final int[] u7;
  
  public static final int[] v7;
  
  public static final int[] x7;
  
  public static final int[] L7;
  
  public static final int[] Y7;
  
  public static final int[] j8;
  
  public static final int[] t8;
  
  public static final int[] z8;
  
  public static final int[] A8;
  
  public static final int[] B8;
  
  public static final int[] M8;
  
  public static final int[] N8;
  
  public static final int[] O8;
  
  public static final int[] P8;
  
  public static final int[] Q8;
  
  public static final int[] R8;
  
  public static final int[] S8;
  
  public static final int[] U8;
  
  public static final int[] V8;
  
  public static final int[] x9;
  
  public static final int[] L9;
  
  public static final int[] N9;
  
  public static final int[] ib;
  
  public static final int[] mb;
  
  public static final int[] nb;
  
  public static final int[] xb;
  
  public static final int[] yb;
  
  public static final int[] zb;
  
  public static final int[] Ab;
  
  public static final int[] Bb;
  
  public static final int[] Cb;
  
  public static final int[] Db;
  
  static {
    // The initializer must assign every final array field exactly once, or the class would not
    // compile. a gets 29 values in ascending order, so its positions run 0 to 28, and a constant
    // above 28 can't address it.
    a = new int[] { 
        2130968705, 2130968712, 2130968713, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969042, 
        2130969073, 2130969074, 2130969111, 2130969241, 2130969250, 2130969258, 2130969259, 2130969263, 2130969283, 2130969311, 
        2130969453, 2130969620, 2130969684, 2130969702, 2130969703, 2130969943, 2130969947, 2130970094, 2130970108 };
    // b, and c after it, hold a single identifier each, so 0 is their only valid position.
    b = new int[] { 16842931 };
    c = new int[] { 16843071 };
    // d, and z further down, are empty arrays rather than null: their length is 0, so code can
    // loop over them without a null check, but any indexed read from them throws.
    d = new int[0];
    // e has six ascending values, positions 0 to 5. All but 2130968895 also appear in a.
    e = new int[] { 2130968705, 2130968712, 2130968895, 2130969241, 2130969947, 2130970108 };
    f = new int[] { 2130969144, 2130969291 };
    // g has eight values. The first comes from the lower of the two numeric ranges used in these
    // arrays and the rest from the higher, and the values keep ascending across the switch.
    g = new int[] { 
        16842994, 2130968808, 2130968811, 2130969441, 2130969442, 2130969615, 2130969874, 2130969892 };
    // h holds the same six values, in the same order, as O8 further down. The two are still
    // separate array objects.
    h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    // i and j both contain 16843161, and P8 below holds only that value.
    i = new int[] { 16842960, 16843161 };
    j = new int[] { 16843161, 16843849, 16843850, 16843851 };
    // k has nine values, three from the lower range then six from the higher, at positions 0 to 8.
    k = new int[] { 
        16842964, 16843919, 16844096, 2130969111, 2130969145, 2130969430, 2130969431, 2130969432, 2130969933 };
    // u's four values are not consecutive: 2130969924 and 2130969925 are followed by 2130969929
    // and 2130969930, so gaps inside these lists are expected.
    u = new int[] { 2130969924, 2130969925, 2130969929, 2130969930 };
    v = new int[] { 2130969425, 2130969426, 2130969427 };
    z = new int[0];
    // A and B each have four values: one from the lower range followed by three from the higher.
    A = new int[] { 16843033, 2130969912, 2130970091, 2130970092 };
    B = new int[] { 16843074, 2130970084, 2130970085, 2130970086 };
    // C has seven values, all from the lower range.
    C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    // D has 22 values, positions 0 to 21. It contains all four of x9's higher-range values,
    // 2130969215, 2130969226, 2130969999 and 2130970054, though not side by side.
    D = new int[] { 
        16842804, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130969089, 2130969090, 2130969091, 2130969092, 
        2130969094, 2130969095, 2130969096, 2130969097, 2130969115, 2130969177, 2130969215, 2130969226, 2130969344, 2130969434, 
        2130969999, 2130970054 };
    // E is the longest array at 127 values: two from the lower range, then 125 from the higher, at
    // positions 0 to 126. Values ascend throughout, so inserting one in sorted order would shift
    // every later value up by one position, along with any constant pointing past it.
    E = new int[] { 
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 
        2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 
        2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 
        2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968663, 2130968664, 2130968665, 2130968666, 2130968694, 
        2130968780, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968813, 2130968814, 2130968842, 2130968853, 
        2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914, 2130968915, 2130968940, 2130968942, 2130968964, 
        2130969009, 2130969064, 2130969069, 2130969070, 2130969079, 2130969084, 2130969102, 2130969103, 2130969107, 2130969108, 
        2130969110, 2130969258, 2130969277, 2130969437, 2130969438, 2130969439, 2130969440, 2130969443, 2130969444, 2130969445, 
        2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969651, 2130969652, 2130969653, 2130969683, 
        2130969685, 2130969737, 2130969742, 2130969743, 2130969744, 2130969806, 2130969809, 2130969811, 2130969812, 2130969904, 
        2130969905, 2130969960, 2130970022, 2130970024, 2130970025, 2130970026, 2130970028, 2130970029, 2130970030, 2130970031, 
        2130970042, 2130970043, 2130970111, 2130970112, 2130970114, 2130970115, 2130970174, 2130970210, 2130970211, 2130970212, 
        2130970213, 2130970214, 2130970215, 2130970216, 2130970217, 2130970218, 2130970219 };
    // F has 27 values at positions 0 to 26, all from the higher range, the same count as V8.
    F = new int[] { 
        2130968692, 2130968706, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724, 
        2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130969260, 2130969261, 
        2130969343, 2130969536, 2130969541, 2130969628, 2130969630, 2130970172, 2130970173 };
    // h0 has ten values, one lower then nine higher, at positions 0 to 9.
    h0 = new int[] { 
        16843065, 2130969247, 2130969284, 2130969289, 2130969559, 2130969862, 2130969864, 2130970124, 2130970127, 2130970134 };
    // r0 has 17 values and includes 2130969111. That value also appears in a, f3, g3, k, q3, x4,
    // Q6, i7, x7 and B8.
    r0 = new int[] { 
        2130968622, 2130968714, 2130969111, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 
        2130969251, 2130969553, 2130969619, 2130969643, 2130969645, 2130969646, 2130969755 };
    // J0 has 13 values, positions 0 to 12.
    J0 = new int[] { 
        16843072, 2130968616, 2130968683, 2130968984, 2130969305, 2130969331, 2130969332, 2130969552, 2130969654, 2130969701, 
        2130969792, 2130969816, 2130969824 };
    // N0 has 24 values. Its first three match the first three of t8, and its 2130969643,
    // 2130969645 and 2130969646 also appear together in r0 and U3.
    N0 = new int[] { 
        16843039, 16843040, 16843840, 2130968714, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968750, 
        2130968751, 2130968752, 2130968753, 2130969234, 2130969481, 2130969483, 2130969485, 2130969643, 2130969645, 2130969646, 
        2130969650, 2130969816, 2130969824, 2130969861 };
    // l1 holds one value, so only position 0 is valid.
    l1 = new int[] { 2130968672 };
    m1 = new int[] { 2130969736, 2130969859 };
    // n1 has 13 values. Five of them, between 2130969000 and 2130969006, recur in j8, which lists
    // all seven values of that stretch.
    n1 = new int[] { 
        16843071, 16843072, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823, 2130969000, 2130969001, 
        2130969003, 2130969004, 2130969006 };
    // p1 has 11 values running consecutively from 2130968825 to 2130968835, so position 0 holds
    // the first and position 10 the last.
    p1 = new int[] { 
        2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 
        2130968835 };
    // r1 has four values: one lower, then three consecutive higher ones.
    r1 = new int[] { 16843016, 2130968839, 2130968840, 2130968841 };
    // s1 has 42 values, seven from the lower range then 35 from the higher, at positions 0 to 41.
    s1 = new int[] { 
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968845, 2130968846, 2130968850, 
        2130968851, 2130968854, 2130968855, 2130968856, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 
        2130968864, 2130968869, 2130968870, 2130968871, 2130968873, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 
        2130968893, 2130968894, 2130969129, 2130969248, 2130969264, 2130969269, 2130969772, 2130969816, 2130969824, 2130969870, 
        2130970044, 2130970059 };
    // h2 has seven values. Its last two, 2130969813 and 2130969895, also end S4.
    h2 = new int[] { 2130968844, 2130968865, 2130968866, 2130968867, 2130969813, 2130969893, 2130969895 };
    i2 = new int[] { 2130969285, 2130969287, 2130969288 };
    m2 = new int[] { 2130968884, 2130968887 };
    p2 = new int[] { 2130968885, 2130969514, 2130969814 };
    // t2 has 24 values, positions 0 to 23, all from the higher range.
    t2 = new int[] { 
        2130968899, 2130968900, 2130968901, 2130969007, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 
        2130969153, 2130969154, 2130969162, 2130969228, 2130969540, 2130969794, 2130969796, 2130969934, 2130970094, 2130970096, 
        2130970097, 2130970104, 2130970107, 2130970110 };
    S2 = new int[] { 2130969355, 2130969356 };
    // V2 has five values: three lower, then two higher.
    V2 = new int[] { 16843173, 16843551, 16844359, 2130968673, 2130969339 };
    // W2 begins with 16843015 and 2130968805, as D5 does.
    W2 = new int[] { 16843015, 2130968805, 2130968815, 2130968816 };
    // X2 has 124 values, 27 from the lower range then 97 from the higher, at positions 0 to 123.
    // Its long stretch from 2130969357 upward is shared in large part with Y2, a3 and d4. Still,
    // a3 skips 2130969375 and d4 skips 2130969391, both present here, so equal positions across
    // these lists need not hold equal values.
    X2 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
        16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
        16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968676, 2130968679, 2130968739, 
        2130968740, 2130968741, 2130968837, 2130968989, 2130968990, 2130969088, 2130969195, 2130969196, 2130969197, 2130969198, 
        2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969209, 
        2130969210, 2130969211, 2130969212, 2130969213, 2130969237, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 
        2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 
        2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 
        2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 
        2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 
        2130969402, 2130969404, 2130969405, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 
        2130969418, 2130969429, 2130969609, 2130969610, 2130969660, 2130969668, 2130969676, 2130969731, 2130969732, 2130969733, 
        2130970137, 2130970153, 2130970155, 2130970180 };
    // Y2 has 115 values, positions 0 to 114. Unlike X2, it includes 2130969423 just before its
    // last value, 2130969429.
    Y2 = new int[] { 
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 
        16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 
        16843701, 16843702, 16843840, 16844091, 16844092, 2130968739, 2130968740, 2130968741, 2130968837, 2130968877, 
        2130968878, 2130968879, 2130968880, 2130968881, 2130968986, 2130968989, 2130968990, 2130969195, 2130969196, 2130969197, 
        2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 
        2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969237, 2130969348, 2130969357, 2130969358, 2130969359, 
        2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 
        2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 
        2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 
        2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 
        2130969400, 2130969401, 2130969402, 2130969404, 2130969405, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 
        2130969414, 2130969415, 2130969418, 2130969423, 2130969429 };
    // Z2 has two values, positions 0 and 1.
    Z2 = new int[] { 2130968992, 2130969672 };
    // a3 has 122 values, positions 0 to 121. Compared with X2 it lacks 2130969375 and 2130969398,
    // among others, so a position that is valid for both may select different values.
    a3 = new int[] { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
        16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 
        16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968676, 
        2130968679, 2130968739, 2130968740, 2130968741, 2130968837, 2130968985, 2130968989, 2130968990, 2130969062, 2130969088, 
        2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 
        2130969205, 2130969206, 2130969207, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969237, 2130969357, 
        2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 
        2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969376, 2130969377, 2130969378, 
        2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 
        2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969399, 
        2130969400, 2130969401, 2130969402, 2130969404, 2130969405, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 
        2130969414, 2130969415, 2130969418, 2130969429, 2130969609, 2130969610, 2130969660, 2130969668, 2130969676, 2130969733, 
        2130970153, 2130970155 };
    b3 = new int[] { 2130969338, 2130969932 };
    // c3 has seven values and starts with 16842931, the single value of b. f4 and i7 also start
    // with it.
    c3 = new int[] { 16842931, 2130969352, 2130969353, 2130969354, 2130969403, 2130969416, 2130969417 };
    // d3 has 11 values, all from the higher range.
    d3 = new int[] { 
        2130968691, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969043, 2130969044, 2130969045, 
        2130969555 };
    // e3 has eight values, positions 0 to 7.
    e3 = new int[] { 
        2130968689, 2130968690, 2130968735, 2130968907, 2130969093, 2130969233, 2130969903, 2130970065 };
    // f3 holds only 2130969111, one of the most shared values in these lists.
    f3 = new int[] { 2130969111 };
    // g3 has seven values and, like f3, contains 2130969111, here at position 1.
    g3 = new int[] { 2130968898, 2130969111, 2130969155, 2130969156, 2130969248, 2130969870, 2130969884 };
    n3 = new int[] { 2130968742, 2130968743 };
    // q3 has 17 values: one from the lower range, then 16 from the higher.
    q3 = new int[] { 
        16842766, 2130968714, 2130968715, 2130968779, 2130969111, 2130969129, 2130969170, 2130969171, 2130969248, 2130969262, 
        2130969538, 2130969700, 2130969772, 2130969816, 2130969824, 2130969870, 2130970165 };
    // G3 holds only 2130968742, which is also the first of n3's two values.
    G3 = new int[] { 2130968742 };
    I3 = new int[] { 2130969322, 2130969435 };
    // J3's eight values run consecutively from 2130969217 to 2130969224.
    J3 = new int[] { 
        2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224 };
    // K3 has ten values, five lower then five higher.
    K3 = new int[] { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969214, 2130969225, 2130969226, 2130969227, 2130970160 };
    // L3 has three values: two lower, then one higher.
    L3 = new int[] { 16843017, 16843264, 2130969230 };
    // P3 and Q3 differ only by 16842960, which P3 holds at position 1. Without it, 16842961 moves
    // from position 2 in P3 to position 1 in Q3.
    P3 = new int[] { 16842755, 16842960, 16842961 };
    Q3 = new int[] { 16842755, 16842961 };
    // R3 has 12 values, all from the lower range, at positions 0 to 11.
    R3 = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
        16844050, 16844051 };
    S3 = new int[] { 16843173, 16844052 };
    // T3 has 14 values, positions 0 to 13.
    T3 = new int[] { 
        2130968675, 2130968776, 2130968798, 2130969008, 2130969031, 2130969278, 2130969279, 2130969280, 2130969281, 2130969641, 
        2130969786, 2130969787, 2130969790, 2130970182 };
    // U3 has eight values, all from the higher range.
    U3 = new int[] { 
        2130969481, 2130969483, 2130969485, 2130969643, 2130969645, 2130969646, 2130969648, 2130969650 };
    // Y3 has 19 values. Its first ten run consecutively from 16843551 to 16843560.
    Y3 = new int[] { 
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
        16843770, 16843840, 2130969035, 2130969232, 2130969609, 2130969611, 2130970137, 2130970153, 2130970155 };
    // Z3 and b4 each have 21 values and share their first 16. After that, Z3 runs from 2130970184
    // to 2130970188 while b4 runs from 2130970183 to 2130970187, so each tail position holds
    // values one apart.
    Z3 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
        2130969035, 2130969232, 2130969609, 2130969611, 2130970153, 2130970155, 2130970184, 2130970185, 2130970186, 2130970187, 
        2130970188 };
    // a4 has 12 values, positions 0 to 11.
    a4 = new int[] { 
        2130969035, 2130969088, 2130969232, 2130969336, 2130969611, 2130969660, 2130969662, 2130969663, 2130969664, 2130969665, 
        2130969897, 2130970153 };
    b4 = new int[] { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
        2130969035, 2130969232, 2130969609, 2130969611, 2130970153, 2130970155, 2130970183, 2130970184, 2130970185, 2130970186, 
        2130970187 };
    // c4 has 13 values, positions 0 to 12.
    c4 = new int[] { 
        2130969232, 2130969611, 2130969612, 2130969613, 2130969631, 2130969633, 2130969634, 2130970157, 2130970158, 2130970159, 
        2130970176, 2130970177, 2130970178 };
    // d4 has 76 values, nine from the lower range then 67 from the higher, at positions 0 to 75.
    // Its last four values come after 2130969429 and appear in none of X2, Y2 or a3.
    d4 = new int[] { 
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968739, 
        2130968740, 2130968741, 2130968837, 2130968989, 2130968990, 2130969237, 2130969357, 2130969358, 2130969359, 2130969360, 
        2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 
        2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 
        2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 
        2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 
        2130969402, 2130969404, 2130969405, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 
        2130969418, 2130969429, 2130969537, 2130969543, 2130969558, 2130969562 };
    // e4 has nine values, five lower then four higher.
    e4 = new int[] { 
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969074, 2130969082, 2130969551, 2130969868 };
    // f4 has four values, all from the lower range.
    f4 = new int[] { 16842931, 16842996, 16842997, 16843137 };
    g4 = new int[] { 2130969282, 2130969286, 2130970133 };
    h4 = new int[] { 16843436, 16843437 };
    // i4's first four values run consecutively from 2130968707 to 2130968710. Its fifth,
    // 2130968714, recurs in many lists, among them N0, r0, q3 and x4.
    i4 = new int[] { 2130968707, 2130968708, 2130968709, 2130968710, 2130968714 };
    // o4's six values run consecutively from 2130969486 to 2130969491.
    o4 = new int[] { 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491 };
    // p4 has seven values: two lower, then five higher.
    p4 = new int[] { 16843296, 16843916, 2130969101, 2130969888, 2130969889, 2130969890, 2130969891 };
    // x4 has 22 values. The four lower-range values after its first, 16843191 to 16843194, also
    // open h5.
    x4 = new int[] { 
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968714, 2130968715, 2130969019, 2130969111, 
        2130969263, 2130969265, 2130969266, 2130969267, 2130969270, 2130969271, 2130969772, 2130969816, 2130969824, 2130969935, 
        2130969936, 2130970109 };
    S4 = new int[] { 16842766, 2130968843, 2130969813, 2130969895 };
    // X4 has 11 values. Its last three run consecutively from 2130970221 to 2130970223.
    X4 = new int[] { 
        16843277, 2130968714, 2130969048, 2130969049, 2130969050, 2130969051, 2130969626, 2130969741, 2130970221, 2130970222, 
        2130970223 };
    // h5 has ten values, positions 0 to 9.
    h5 = new int[] { 
        16843191, 16843192, 16843193, 16843194, 2130969303, 2130969315, 2130969316, 2130969323, 2130969324, 2130969329 };
    // s5 has 13 values and shares 2130968845 and 2130968850 with s1.
    s5 = new int[] { 
        16843237, 2130968820, 2130968845, 2130968847, 2130968848, 2130968849, 2130968850, 2130969772, 2130969816, 2130969824, 
        2130969926, 2130969935, 2130969936 };
    // D5 has 11 values, one lower then ten higher.
    D5 = new int[] { 
        16843015, 2130968805, 2130968807, 2130968809, 2130968810, 2130968815, 2130968836, 2130968852, 2130969133, 2130969140, 
        2130970167 };
    O5 = new int[] { 2130969927, 2130969928 };
    P5 = new int[] { 2130969075, 2130969080, 2130969081, 2130969083, 2130969345 };
    // V5's two values, 2130968815 and 2130970167, also both appear in D5, and S8 holds just the
    // second.
    V5 = new int[] { 2130968815, 2130970167 };
    // Y5 holds only the pair 2130969816 and 2130969824. The same pair also appears in N0, s1, q3,
    // x4, j8, t8 and N9, among others.
    Y5 = new int[] { 2130969816, 2130969824 };
    // b6 has seven values in two consecutive runs: four from 2130970069 and three from 2130970128.
    b6 = new int[] { 2130970069, 2130970070, 2130970071, 2130970072, 2130970128, 2130970129, 2130970130 };
    // j6 and n6 each have three values and differ only at position 0, where j6 holds 16843958 and
    // n6 holds 16842804.
    j6 = new int[] { 16843958, 16844159, 2130969434 };
    n6 = new int[] { 16842804, 16844159, 2130969434 };
    r6 = new int[] { 2130968714, 2130968886, 2130969337 };
    v6 = new int[] { 2130969454, 2130969456, 2130969619, 2130969944, 2130970095 };
    // Five of B6's six values recur in C6, with other values between them, so positions differ.
    // For example, 16843156 is at position 2 here and at 4 in C6, and 16843232 does not occur in
    // C6 at all.
    B6 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    C6 = new int[] { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 
        16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968674, 2130968993, 2130969270, 2130969271, 
        2130969629, 2130969863, 2130970117 };
    // D6 has nine values, seven lower then two higher.
    D6 = new int[] { 
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969699, 2130969937 };
    // E6's six values run consecutively from 2130969563 to 2130969568.
    E6 = new int[] { 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568 };
    // F6 has ten values, all from the higher range.
    F6 = new int[] { 
        2130968676, 2130968679, 2130969088, 2130969608, 2130969610, 2130969660, 2130969731, 2130969732, 2130969733, 2130970153 };
    G6 = new int[] { 2130969632, 2130969635 };
    // H6 has six values, positions 0 to 5.
    H6 = new int[] { 2130968686, 2130969032, 2130969348, 2130969569, 2130969609, 2130969871 };
    I6 = new int[] { 2130969052, 2130969349 };
    J6 = new int[] { 2130969996, 2130969997, 2130969998 };
    // K6 has five values, three lower then two higher.
    K6 = new int[] { 16843093, 16843097, 16843173, 2130969479, 2130969816 };
    // Q6 has 16 values, positions 0 to 15.
    Q6 = new int[] { 
        2130968615, 2130968714, 2130969111, 2130969300, 2130969302, 2130969307, 2130969308, 2130969312, 2130969313, 2130969314, 
        2130969326, 2130969327, 2130969328, 2130969329, 2130969342, 2130969552 };
    // h7 has eight values, all from the higher range.
    h7 = new int[] { 
        2130969240, 2130969310, 2130969554, 2130969643, 2130969648, 2130969650, 2130969816, 2130969824 };
    // i7 has 36 values, four from the lower range then 32 from the higher, at positions 0 to 35.
    i7 = new int[] { 
        16842931, 16842964, 16842973, 16843039, 2130968782, 2130969080, 2130969081, 2130969099, 2130969111, 2130969240, 
        2130969302, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309, 2130969314, 2130969315, 2130969316, 2130969317, 
        2130969318, 2130969319, 2130969320, 2130969321, 2130969325, 2130969327, 2130969329, 2130969330, 2130969552, 2130969816, 
        2130969824, 2130969938, 2130969939, 2130969940, 2130969941, 2130970118 };
    j7 = new int[] { 2130968883, 2130969994 };
    // k7 has 19 values, positions 0 to 18.
    k7 = new int[] { 
        2130968693, 2130969085, 2130969086, 2130969087, 2130969433, 2130969533, 2130969542, 2130969614, 2130969624, 2130969637, 
        2130969785, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130970119, 2130970120, 2130970121 };
    // l7 has three values, and its first, 16843126, also appears in M8.
    l7 = new int[] { 16843126, 16843465, 2130969640 };
    m7 = new int[] { 2130969923 };
    n7 = new int[] { 16842972, 16843551, 2130969391, 2130969609, 2130970180 };
    o7 = new int[] { 2130969514 };
    q7 = new int[] { 2130969560, 2130970171 };
    r7 = new int[] { 2130969642, 2130969649 };
    // s7 has 12 values: three lower, then nine higher.
    s7 = new int[] { 
        16842948, 16842987, 16842993, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969350, 2130969759, 
        2130969902, 2130969913 };
    u7 = new int[] { 2130969293 };
    v7 = new int[] { 2130968749 };
    // x7 has 13 values, positions 0 to 12.
    x7 = new int[] { 
        16842804, 16843087, 16843088, 2130968714, 2130969053, 2130969055, 2130969111, 2130969229, 2130969249, 2130969619, 
        2130969935, 2130969936, 2130970093 };
    // L7 has 29 values, seven lower then 22 higher. Like x7, it begins with 16842804 and includes
    // 16843087 and 16843088.
    L7 = new int[] { 
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968677, 2130968678, 2130968696, 
        2130968704, 2130968714, 2130968888, 2130968983, 2130969054, 2130969235, 2130969240, 2130969249, 2130969272, 2130969347, 
        2130969734, 2130969735, 2130969803, 2130969804, 2130969805, 2130969942, 2130969951, 2130970166, 2130970181 };
    // Y7 holds ten values from 2130969014 to 2130969024 with 2130969019 left out. From position 5
    // on, each value is therefore one more than an unbroken run would give: position 5 holds
    // 2130969020.
    Y7 = new int[] { 
        2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024 };
    // j8 has 11 values. Its first seven run consecutively from 2130969000 to 2130969006.
    j8 = new int[] { 
        2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969816, 2130969824, 2130969935, 
        2130969936 };
    // t8 has eight values, positions 0 to 7.
    t8 = new int[] { 
        16843039, 16843040, 16843840, 2130968714, 2130968744, 2130969012, 2130969816, 2130969824 };
    // z8 has 30 values, five lower then 25 higher.
    z8 = new int[] { 
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969238, 2130969239, 2130969340, 2130969341, 2130969561, 
        2130970066, 2130970067, 2130970068, 2130970073, 2130970074, 2130970075, 2130970079, 2130970080, 2130970081, 2130970082, 
        2130970083, 2130970087, 2130970088, 2130970089, 2130970124, 2130970125, 2130970126, 2130970131, 2130970132, 2130970133 };
    // A8's three values run consecutively from 2130969899 to 2130969901.
    A8 = new int[] { 2130969899, 2130969900, 2130969901 };
    // B8 has ten values, positions 0 to 9.
    B8 = new int[] { 
        16843039, 2130968613, 2130968681, 2130968711, 2130968714, 2130968715, 2130969111, 2130969534, 2130969816, 2130969824 };
    // M8 has five values: four lower, then one higher.
    M8 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969684 };
    N8 = new int[] { 16842960, 2130968991 };
    // O8 repeats h exactly, value for value.
    O8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    P8 = new int[] { 16843161 };
    Q8 = new int[] { 2130969056 };
    // R8 has 14 values, three lower then 11 higher.
    R8 = new int[] { 
        16843044, 16843045, 16843074, 2130969873, 2130969906, 2130969956, 2130969957, 2130969961, 2130970076, 2130970077, 
        2130970078, 2130970123, 2130970135, 2130970136 };
    S8 = new int[] { 2130970167 };
    // U8 has three values, all from the lower range.
    U8 = new int[] { 16842754, 16842994, 16843087 };
    // V8 holds 27 values from 2130969964 to 2130969992 with 2130969986 and 2130969989 left out.
    // Positions therefore can't be found by subtracting its first value: 2130969987 sits at
    // position 22, not 23.
    V8 = new int[] { 
        2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 
        2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983, 
        2130969984, 2130969985, 2130969987, 2130969988, 2130969990, 2130969991, 2130969992 };
    // x9 has 16 values, 12 lower then four higher.
    x9 = new int[] { 
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
        16843692, 16844165, 2130969215, 2130969226, 2130969999, 2130970054 };
    // L9 holds one value, so only position 0 is valid.
    L9 = new int[] { 2130970049 };
    // N9 has 74 values, seven from the lower range then 67 from the higher, at positions 0 to 73.
    N9 = new int[] { 
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968787, 2130968788, 2130968789, 
        2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130969025, 2130969026, 
        2130969027, 2130969028, 2130969029, 2130969030, 2130969033, 2130969034, 2130969119, 2130969120, 2130969121, 2130969122, 
        2130969123, 2130969124, 2130969125, 2130969126, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 
        2130969141, 2130969142, 2130969146, 2130969243, 2130969244, 2130969245, 2130969246, 2130969254, 2130969255, 2130969256, 
        2130969257, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969669, 2130969670, 2130969671, 2130969696, 
        2130969697, 2130969698, 2130969816, 2130969824, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 
        2130969922, 2130969948, 2130969949, 2130969950 };
    // ib has three values: one lower, then two higher.
    ib = new int[] { 16842804, 2130969127, 2130969128 };
    // mb has 30 values and contains the six consecutive values 2130968994 to 2130968999 that also
    // appear in a.
    mb = new int[] { 
        16842927, 16843072, 2130968806, 2130968896, 2130968897, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 
        2130968999, 2130969453, 2130969455, 2130969535, 2130969552, 2130969617, 2130969618, 2130969684, 2130969943, 2130969945, 
        2130969946, 2130970094, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970105, 2130970106 };
    // nb has nine values, seven lower then two higher.
    nb = new int[] { 
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968714, 2130969869 };
    // xb has 12 values. Its first nine run without a gap from 16843552 to 16843560.
    xb = new int[] { 
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
        16843840, 2130970137 };
    // yb has 11 values, one lower then ten higher.
    yb = new int[] { 
        16842960, 2130968702, 2130968987, 2130968988, 2130969105, 2130969349, 2130969606, 2130969660, 2130969914, 2130970152, 
        2130970154 };
    // zb has five values. Its first, 2130968991, is also N8's second.
    zb = new int[] { 2130968991, 2130969751, 2130969752, 2130969753, 2130969754 };
    // Ab has five values: two lower, then three higher.
    Ab = new int[] { 16842752, 16842970, 2130969644, 2130969647, 2130970064 };
    Bb = new int[] { 16842964, 2130968714, 2130968715 };
    // Cb holds the single value 16842948, which also opens X2, Y2, a3 and d4.
    Cb = new int[] { 16842948 };
    // Db is the last array the block assigns. Class initialization finishes only after the whole
    // block has run, so code that reads any of these arrays sees all of them assigned.
    Db = new int[] { 16842960, 16842994, 16842995 };
  }
  
  /**
   * The private constructor, together with the final class, stops instances from being created and
   * subclasses from being declared, so the class serves only as a holder of static fields.
   */
  private R$styleable() {}
}
