/*
 * Applies a fixed straight-line sequence of bitwise AND, OR, XOR and AND-NOT steps to the fields
 * of a shared BitsliceState object. Callers build a transform around an existing state object and
 * reach it through the BlockProcessor interface. Every processBlock call rewrites that object in
 * place, so successive calls build on each other's results, and any other holder of the same
 * object sees the changes. Fields written in the form f = value ^ f keep their previous contents
 * mixed into the new value. Many other fields are overwritten several times within one call and
 * act as temporaries between the steps that read them. Each step reads fields written by earlier
 * steps, so the order of the statements is part of the result.
 */
package com;

/**
 * Updates the shared bitsliced state with a fixed network of AND, OR, XOR and
 * NOT operations. The byte arrays passed to {@link #processBlock} are not read or
 * written; all work happens on the state fields.
 */
final class BitslicedTransform implements BlockProcessor
{
	/**
	 * Held by reference and never reassigned, so every processBlock call on this transform reads
	 * and writes the same object. No locking is done in this class, so callers that share one
	 * state between threads must order the calls themselves. Interleaved calls would mix partly
	 * updated fields.
	 */
	private final BitsliceState state;

	/**
	 * Stores the reference as given. A null state is not rejected here; it shows up only as a
	 * NullPointerException on the first step of processBlock.
	 */
	private BitslicedTransform (BitsliceState state)
	{
		// This is the only assignment of the field. The package-visible constructor routes through
		// here, so both ways of building a transform end with the same single assignment.
		this.state = state;
	}

	/**
	 * Shares the caller's state object rather than copying it, so the updates made by processBlock
	 * land in that same object.
	 */
	BitslicedTransform (BitsliceState state, byte marker)
	{
		// No further setup call is needed before processBlock. The state object passed here is
		// everything the transform works on.
		this(state);
	}

	/**
	 * Each step is a bitwise operation on whole fields, so bit k of every result depends only on
	 * bit k of its operands, and the fields behave as parallel lanes with one independent
	 * computation per bit. The in and out arrays are never dereferenced, so null arrays or arrays
	 * of any length raise no exception here. There are no branches or loops, so every call runs
	 * the same steps in the same order whatever the values are.
	 */
	@Override public final void processBlock (byte[] in, byte[] out)
	{
		this.state.ap = this.state.ap & ~this.state.I;
		this.state.ap = this.state.bJ ^ this.state.ap;
		this.state.ap = this.state.bb | this.state.ap;
		this.state.ap = this.state.ar ^ this.state.ap;
		// am and then T absorb the new ap by XOR, so T keeps its previous contents mixed in. This
		// read-modify-write form is how every carried-over field in the method is updated.
		this.state.am = this.state.ap ^ this.state.am;
		this.state.T = this.state.am ^ this.state.T;
		this.state.bk = this.state.c | this.state.bk;
		this.state.bk = this.state.aQ ^ this.state.bk;
		this.state.bk = this.state.bk | this.state.I;
		this.state.bk = this.state.bW ^ this.state.bk;
		this.state.aS = this.state.bk ^ this.state.aS;
		this.state.aS = this.state.k & this.state.aS;
		this.state.aS = this.state.bL ^ this.state.aS;
		this.state.R = this.state.aS ^ this.state.R;
		// aA is updated from bm and consumed at once to refresh E, then reassigned to E & a.
		// Moving the E update after that reassignment would make E absorb a different value.
		this.state.aA = this.state.bm ^ this.state.aA;
		this.state.E = this.state.aA ^ this.state.E;
		// From here E, a, ak and ac are combined in many AND and AND-NOT forms into temporaries.
		// The E used from this point is the value just refreshed, not the one the call started
		// with.
		this.state.aA = this.state.E & this.state.a;
		this.state.bm = this.state.ak & ~this.state.aA;
		this.state.aS = this.state.ak & this.state.aA;
		this.state.bL = this.state.ak & this.state.aA;
		this.state.bL = this.state.ac & ~this.state.bL;
		this.state.bk = this.state.ac & this.state.aA;
		// aQ, am and ap each start from ak & ~bW while bW holds a & ~aA. bW itself is then
		// overwritten with that same product, so every use of the mask has to come before the
		// overwrite.
		this.state.bW = this.state.a & ~this.state.aA;
		this.state.aQ = this.state.ak & ~this.state.bW;
		this.state.am = this.state.ak & ~this.state.bW;
		this.state.am = this.state.E ^ this.state.am;
		this.state.ap = this.state.ak & ~this.state.bW;
		this.state.ap = this.state.aA ^ this.state.ap;
		this.state.ap = this.state.ap | this.state.ac;
		this.state.bW = this.state.ak & ~this.state.bW;
		// ar, and then bJ, are built from E combined with ce, ch, M, be and g. bJ ends as ar XORed
		// with a term masked by ~g, so in every lane where g is 1, bJ equals ar exactly.
		this.state.ar = this.state.E | this.state.ce;
		this.state.ar = this.state.ch ^ this.state.ar;
		this.state.ar = this.state.ar ^ this.state.M;
		this.state.bJ = this.state.be & ~this.state.E;
		this.state.bJ = this.state.bJ & this.state.M;
		this.state.bJ = this.state.ch ^ this.state.bJ;
		this.state.bJ = this.state.bJ & ~this.state.g;
		this.state.bJ = this.state.ar ^ this.state.bJ;
		// ar is recycled right after bJ has consumed it. Because of the final AND with M, the new
		// value keeps only lanes where M is set.
		this.state.ar = this.state.ce & ~this.state.E;
		this.state.ar = this.state.ah ^ this.state.ar;
		this.state.ar = this.state.ar & this.state.M;
		// aT = E | a. The next two steps give aJ = aT ^ (ak & ~aT), which equals aT | ak: with
		// aT=1100 and ak=1010, ak & ~aT is 0010 and the XOR gives 1110. Taking ac & ~aJ then keeps
		// only the ac lanes where neither aT nor ak is set.
		this.state.aT = this.state.E | this.state.a;
		this.state.aJ = this.state.ak & ~this.state.aT;
		this.state.aJ = this.state.aT ^ this.state.aJ;
		this.state.aJ = this.state.ac & ~this.state.aJ;
		this.state.bh = this.state.ak & this.state.aT;
		this.state.bh = this.state.E ^ this.state.bh;
		this.state.bk = this.state.bh ^ this.state.bk;
		this.state.bk = this.state.M | this.state.bk;
		this.state.bh = this.state.ac & this.state.bh;
		this.state.cg = this.state.aT | this.state.ac;
		// bm and aT are chained here. bm takes aT mixed in, and aT is then overwritten from that
		// new bm and ac, so swapping these two statements would change both results.
		this.state.bm = this.state.aT ^ this.state.bm;
		this.state.aT = this.state.bm ^ this.state.ac;
		// s = E & ~a is read by the bW, bA, aS and bm products below. After that, s is narrowed to
		// ak & s and later rebuilt from aT. Each consumer must read s while it still holds the
		// value that consumer expects.
		this.state.s = this.state.E & ~this.state.a;
		this.state.bW = this.state.s ^ this.state.bW;
		this.state.bW = this.state.bW & ~this.state.ac;
		this.state.bW = this.state.bX ^ this.state.bW;
		this.state.bA = this.state.s ^ this.state.ak;
		this.state.bh = this.state.bA ^ this.state.bh;
		this.state.bA = this.state.s & ~this.state.ac;
		this.state.bA = this.state.bm ^ this.state.bA;
		this.state.bA = this.state.M | this.state.bA;
		this.state.aS = this.state.s ^ this.state.aS;
		this.state.bm = this.state.ak & this.state.s;
		this.state.bm = this.state.aA ^ this.state.bm;
		this.state.bm = this.state.ac & ~this.state.bm;
		this.state.bm = this.state.aS ^ this.state.bm;
		this.state.bm = this.state.bm & ~this.state.M;
		this.state.bm = this.state.aT ^ this.state.bm;
		this.state.s = this.state.ak & this.state.s;
		// aT now becomes E ^ a, the lanes where exactly one of E and a is set, and s, aS and aV
		// are derived from it with ak. For E=1100 and a=1010, aT is 0110.
		this.state.aT = this.state.E ^ this.state.a;
		this.state.s = this.state.aT ^ this.state.s;
		this.state.ap = this.state.s ^ this.state.ap;
		this.state.ap = this.state.ap & ~this.state.M;
		this.state.aS = this.state.ak & this.state.aT;
		this.state.aS = this.state.aA ^ this.state.aS;
		this.state.aV = this.state.ak & ~this.state.aT;
		this.state.aV = this.state.aA ^ this.state.aV;
		// The first two steps reduce to ai & E, because ai ^ (ai & ~E) keeps exactly the ai bits
		// that E also has. With ai=1110 and E=1010, ai & ~E is 0100 and the XOR gives 1010. The
		// result is then masked in turn by M and by ~g, re-XORed with E each time, and finally
		// AND-NOTed into o.
		this.state.aA = this.state.ai & ~this.state.E;
		this.state.aA = this.state.ai ^ this.state.aA;
		this.state.aA = this.state.aA & this.state.M;
		this.state.aA = this.state.E ^ this.state.aA;
		this.state.aA = this.state.aA & ~this.state.g;
		this.state.aA = this.state.E ^ this.state.aA;
		this.state.aA = this.state.o & ~this.state.aA;
		// bR = a & ~E is shared by bO, aV, ao and aQ below. aV is rebuilt twice from ak & bR, once
		// XORed with aT and once with bR, so each version must be consumed before the next
		// reassignment.
		this.state.bR = this.state.a & ~this.state.E;
		this.state.bO = this.state.ak & this.state.bR;
		this.state.ao = this.state.ac & ~this.state.bO;
		this.state.ao = this.state.am ^ this.state.ao;
		this.state.ao = this.state.M | this.state.ao;
		this.state.ao = this.state.bh ^ this.state.ao;
		this.state.bO = this.state.ac & this.state.bO;
		this.state.bO = this.state.aV ^ this.state.bO;
		this.state.aV = this.state.ak & this.state.bR;
		this.state.aV = this.state.aT ^ this.state.aV;
		this.state.bL = this.state.aV ^ this.state.bL;
		this.state.bL = this.state.M | this.state.bL;
		this.state.aV = this.state.ak & this.state.bR;
		this.state.aV = this.state.bR ^ this.state.aV;
		this.state.aV = this.state.ac & this.state.aV;
		this.state.aV = this.state.s ^ this.state.aV;
		this.state.bA = this.state.aV ^ this.state.bA;
		// bA is masked by U, combined with ao, and then folded into br. The fresh br is read at
		// once by cf, ay and bA, and the ay step clears the ay bits wherever br is set.
		this.state.bA = this.state.U & this.state.bA;
		this.state.bA = this.state.ao ^ this.state.bA;
		this.state.br = this.state.bA ^ this.state.br;
		this.state.cf = this.state.br | this.state.cf;
		this.state.ay = this.state.ay & ~this.state.br;
		this.state.bA = this.state.br | this.state.cb;
		this.state.ao = this.state.ac & this.state.bR;
		this.state.ao = this.state.bX ^ this.state.ao;
		this.state.ao = this.state.ao & ~this.state.M;
		this.state.ao = this.state.bO ^ this.state.ao;
		this.state.ao = this.state.U & ~this.state.ao;
		this.state.ao = this.state.bm ^ this.state.ao;
		// j absorbs ao and then drives, together with bE, a block of derived masks. ao starts as j
		// & bE, bm and bO take that product with ~bl, and ao is then reset to j & ~bE. For j=1100
		// and bE=1010, j & bE is 1000 and j & ~bE is 0100.
		this.state.j = this.state.ao ^ this.state.j;
		this.state.ao = this.state.j & this.state.bE;
		this.state.bm = this.state.ao & ~this.state.bl;
		this.state.bO = this.state.ao & ~this.state.bl;
		this.state.bH = this.state.ao ^ this.state.bH;
		this.state.ao = this.state.j & ~this.state.bE;
		// bX = ao ^ (ao & ~bl), which reduces to ao & bl. With ao=0110 and bl=0011, ao & ~bl is
		// 0100 and the XOR gives 0010.
		this.state.bX = this.state.ao & ~this.state.bl;
		this.state.bX = this.state.ao ^ this.state.bX;
		this.state.aV = this.state.ao ^ this.state.bl;
		this.state.s = this.state.aL & ~this.state.aV;
		this.state.aT = this.state.aL & this.state.aV;
		this.state.aT = this.state.bH ^ this.state.aT;
		this.state.ao = this.state.ao & this.state.aL;
		this.state.ao = this.state.bX ^ this.state.ao;
		// bX is reassigned to bE ^ j after its earlier use, and this lane-wise difference feeds bH
		// and bV. aL then chooses between the AND and AND-NOT forms of bV for bh and am.
		this.state.bX = this.state.bE ^ this.state.j;
		this.state.bH = this.state.bX & ~this.state.aL;
		this.state.bV = this.state.bX ^ this.state.bV;
		this.state.bh = this.state.aL & this.state.bV;
		this.state.am = this.state.aL & ~this.state.bV;
		this.state.am = this.state.j ^ this.state.am;
		// aw = bE | j, and bu = aw & ~j equals bE & ~j. bu then passes through ci and aL. ci is
		// XORed with bu and stored, so its old value survives in the result.
		this.state.aw = this.state.bE | this.state.j;
		this.state.bu = this.state.aw & ~this.state.j;
		this.state.bN = this.state.aL | this.state.bu;
		this.state.bN = this.state.aV ^ this.state.bN;
		this.state.ci = this.state.bu ^ this.state.ci;
		this.state.bu = this.state.ci & this.state.aL;
		this.state.bu = this.state.j ^ this.state.bu;
		this.state.ci = this.state.ci & this.state.aL;
		this.state.bm = this.state.aw ^ this.state.bm;
		this.state.ci = this.state.bm ^ this.state.ci;
		this.state.aI = this.state.aw ^ this.state.aI;
		this.state.aI = this.state.aI & ~this.state.aL;
		this.state.bm = this.state.j & ~this.state.bl;
		this.state.bm = this.state.bE ^ this.state.bm;
		this.state.bm = this.state.bm & ~this.state.aL;
		this.state.bm = this.state.bV ^ this.state.bm;
		// bV is reused as bE & ~j, the same lanes as the earlier bu. It feeds bO, s, bh, bH and cc
		// before being rebuilt from j ^ bl, aL and bX.
		this.state.bV = this.state.bE & ~this.state.j;
		this.state.bO = this.state.bV ^ this.state.bO;
		this.state.s = this.state.bO ^ this.state.s;
		this.state.bO = this.state.bV & ~this.state.bl;
		this.state.bO = this.state.aw ^ this.state.bO;
		this.state.bh = this.state.bO ^ this.state.bh;
		this.state.bH = this.state.bO ^ this.state.bH;
		this.state.bV = this.state.bV & ~this.state.bl;
		this.state.bV = this.state.j ^ this.state.bV;
		this.state.cc = this.state.bV ^ this.state.cc;
		this.state.bV = this.state.j ^ this.state.bl;
		this.state.bV = this.state.aL | this.state.bV;
		this.state.bV = this.state.bX ^ this.state.bV;
		// aQ takes bR, ac and aS and is folded into ap, then is overwritten from bw, E and M. The
		// form bw ^ ((bw ^ E) & ~M) is a lane select: the result is bw where M is 1 and E where M
		// is 0. It is then ORed with g.
		this.state.aQ = this.state.bR ^ this.state.aQ;
		this.state.aQ = this.state.ac & this.state.aQ;
		this.state.aQ = this.state.aS ^ this.state.aQ;
		this.state.ap = this.state.aQ ^ this.state.ap;
		this.state.aQ = this.state.bw ^ this.state.E;
		this.state.aQ = this.state.aQ & ~this.state.M;
		this.state.aQ = this.state.bw ^ this.state.aQ;
		this.state.aQ = this.state.g | this.state.aQ;
		// bw is reused as ai & ~E. It feeds an and the aS chain that follows.
		this.state.bw = this.state.ai & ~this.state.E;
		this.state.an = this.state.bw ^ this.state.an;
		this.state.an = this.state.g | this.state.an;
		this.state.aS = this.state.bw & this.state.M;
		this.state.aS = this.state.ch ^ this.state.aS;
		this.state.aS = this.state.g | this.state.aS;
		this.state.aS = this.state.bw ^ this.state.aS;
		this.state.aS = this.state.o & this.state.aS;
		this.state.aS = this.state.bJ ^ this.state.aS;
		// aS, built from the bJ, bw, g and o chain and XORed with H, serves as a mask together
		// with P, af and d for the next several dozen steps. H is read here before it is
		// overwritten in the m block further down.
		this.state.aS = this.state.aS ^ this.state.H;
		this.state.ci = this.state.ci & ~this.state.aS;
		this.state.ci = this.state.bH ^ this.state.ci;
		// bH starts as aS & ~P, so bJ gets af & aS & ~P and n absorbs bH ^ af. bH is then reset to
		// P | aS for the bw, ch, bR and bO terms. The two forms are not interchangeable: a lane
		// with P=1 and aS=0 is 0 in the first and 1 in the second.
		this.state.bH = this.state.aS & ~this.state.P;
		this.state.bJ = this.state.af & this.state.bH;
		this.state.bH = this.state.bH ^ this.state.af;
		this.state.n = this.state.bH ^ this.state.n;
		this.state.cc = this.state.cc | this.state.aS;
		this.state.bH = this.state.P | this.state.aS;
		this.state.bw = this.state.af & ~this.state.bH;
		this.state.bw = this.state.aS ^ this.state.bw;
		this.state.bw = this.state.bw & this.state.d;
		this.state.ch = this.state.af & this.state.bH;
		this.state.bR = this.state.af & ~this.state.bH;
		this.state.bX = this.state.d & ~this.state.bR;
		this.state.bX = this.state.by ^ this.state.bX;
		this.state.by = this.state.bH & ~this.state.aS;
		this.state.bO = this.state.bH ^ this.state.af;
		this.state.aw = this.state.d | this.state.bO;
		this.state.bB = this.state.bH ^ this.state.bB;
		this.state.bw = this.state.bB ^ this.state.bw;
		// bB is reused as aS & P, and bI = aS & ~bB then equals aS & ~P. bJ, au and bU absorb that
		// value. With aS=1100 and P=1010, bB is 1000 and bI is 0100.
		this.state.bB = this.state.aS & this.state.P;
		this.state.aV = this.state.d | this.state.bB;
		this.state.aW = this.state.bB ^ this.state.af;
		this.state.aW = this.state.aW ^ this.state.d;
		this.state.bI = this.state.aS & ~this.state.bB;
		this.state.bJ = this.state.bI ^ this.state.bJ;
		this.state.au = this.state.bI ^ this.state.au;
		this.state.au = this.state.d | this.state.au;
		this.state.au = this.state.af ^ this.state.au;
		this.state.bU = this.state.bI ^ this.state.bU;
		this.state.bI = this.state.d & ~this.state.bU;
		// bc = P ^ aS is read three ways: mixed into ch, ANDed with af for bZ and for bU, and
		// finally taken as af & ~bc. bc is overwritten only after all three reads.
		this.state.bc = this.state.P ^ this.state.aS;
		this.state.ch = this.state.bc ^ this.state.ch;
		this.state.ch = this.state.d | this.state.ch;
		this.state.bZ = this.state.af & this.state.bc;
		this.state.bZ = this.state.bB ^ this.state.bZ;
		this.state.bZ = this.state.bZ & ~this.state.d;
		this.state.bZ = this.state.bU ^ this.state.bZ;
		this.state.bU = this.state.af & this.state.bc;
		this.state.bU = this.state.by ^ this.state.bU;
		this.state.bU = this.state.d & ~this.state.bU;
		this.state.bc = this.state.af & ~this.state.bc;
		this.state.bc = this.state.bH ^ this.state.bc;
		this.state.bc = this.state.d | this.state.bc;
		this.state.bc = this.state.bR ^ this.state.bc;
		// aB absorbs aS, and the updated aB is mixed into both ch and bx.
		this.state.aB = this.state.aS ^ this.state.aB;
		this.state.ch = this.state.aB ^ this.state.ch;
		this.state.bx = this.state.aB ^ this.state.bx;
		// The j and bE results computed earlier (bu, s, am, bh, aI) are each combined with aS by
		// OR or AND-NOT and XORed with a partner. Those values must therefore be complete before
		// aS is ready.
		this.state.bu = this.state.aS | this.state.bu;
		this.state.bu = this.state.ao ^ this.state.bu;
		this.state.ao = this.state.d & ~this.state.aS;
		this.state.ao = this.state.bJ ^ this.state.ao;
		this.state.s = this.state.s & ~this.state.aS;
		this.state.s = this.state.aT ^ this.state.s;
		this.state.am = this.state.am & ~this.state.aS;
		this.state.am = this.state.bV ^ this.state.am;
		// bV = aS ^ (af & ~aS), which is aS | af. For aS=1100 and af=1010, the AND-NOT gives 0010
		// and the XOR gives 1110.
		this.state.bV = this.state.af & ~this.state.aS;
		this.state.bV = this.state.aS ^ this.state.bV;
		this.state.bU = this.state.bV ^ this.state.bU;
		this.state.bV = this.state.d | this.state.bV;
		this.state.bh = this.state.bh & ~this.state.aS;
		this.state.bh = this.state.bm ^ this.state.bh;
		this.state.aI = this.state.aS | this.state.aI;
		this.state.aI = this.state.bN ^ this.state.aI;
		// This group builds from ax, be, ce, ah, ai, w and E, with M, g and o as masks. ah, ax, ar
		// and bN are each overwritten several times, and at absorbs bN. Several inputs here are
		// themselves reassigned within the group, so each read depends on its position.
		this.state.bN = this.state.ax & ~this.state.E;
		this.state.bN = this.state.ah ^ this.state.bN;
		this.state.ah = this.state.bN & this.state.M;
		this.state.at = this.state.bN ^ this.state.at;
		this.state.bN = this.state.be & ~this.state.E;
		this.state.bN = this.state.ce ^ this.state.bN;
		this.state.ah = this.state.bN ^ this.state.ah;
		this.state.ah = this.state.g | this.state.ah;
		this.state.ax = this.state.ax & ~this.state.E;
		this.state.ax = this.state.be ^ this.state.ax;
		this.state.ax = this.state.ax & this.state.M;
		// ce is reassigned to E ^ ak only after its old value has fed bN. The new value passes
		// into cg and aJ, and through a U-masked combination with ap it eventually reaches l.
		this.state.ce = this.state.E ^ this.state.ak;
		this.state.cg = this.state.ce ^ this.state.cg;
		this.state.bL = this.state.cg ^ this.state.bL;
		this.state.aJ = this.state.ce ^ this.state.aJ;
		this.state.bk = this.state.aJ ^ this.state.bk;
		this.state.bk = this.state.U & ~this.state.bk;
		this.state.bk = this.state.ap ^ this.state.bk;
		this.state.l = this.state.bk ^ this.state.l;
		// bk is seeded with E | ai, XORed with aO, and then feeds both ar and ax. ax is later
		// reseeded with the same E | ai, mixed with w, masked by ~M, ORed with g, XORed with ar,
		// and finally cleared wherever o is 0.
		this.state.bk = this.state.E | this.state.ai;
		this.state.bk = this.state.aO ^ this.state.bk;
		this.state.ar = this.state.bk ^ this.state.ar;
		this.state.ax = this.state.bk ^ this.state.ax;
		this.state.ah = this.state.ax ^ this.state.ah;
		this.state.ax = this.state.E | this.state.ai;
		this.state.ax = this.state.w ^ this.state.ax;
		this.state.ax = this.state.ax & ~this.state.M;
		this.state.ax = this.state.g | this.state.ax;
		this.state.ax = this.state.ar ^ this.state.ax;
		this.state.ax = this.state.o & ~this.state.ax;
		this.state.ar = this.state.E | this.state.be;
		this.state.ar = this.state.M & this.state.ar;
		this.state.ar = this.state.bN ^ this.state.ar;
		this.state.aQ = this.state.ar ^ this.state.aQ;
		// D absorbs the aQ, aA and ar combination. From here D and T define aA = T ^ D along with
		// aR, bg, aQ, bN and bP, which the ab steps further down depend on. For T=1100 and D=1010,
		// T & ~D is 0100, T & D is 1000 and D & ~T is 0010.
		this.state.aA = this.state.aQ ^ this.state.aA;
		this.state.D = this.state.aA ^ this.state.D;
		this.state.aA = this.state.T ^ this.state.D;
		this.state.aR = this.state.D | this.state.aR;
		this.state.aR = this.state.av ^ this.state.aR;
		this.state.av = this.state.aR & ~this.state.br;
		this.state.aR = this.state.br & ~this.state.aR;
		this.state.bj = this.state.bj & ~this.state.D;
		this.state.bj = this.state.bg ^ this.state.bj;
		this.state.av = this.state.bj ^ this.state.av;
		this.state.I = this.state.av ^ this.state.I;
		this.state.aR = this.state.bj ^ this.state.aR;
		this.state.bT = this.state.aR ^ this.state.bT;
		// The same split is applied to aH and bP around br. aH keeps the lanes of the new bP where
		// br is 0, and bP is reset to the lanes of br where the old bP is 0. Both are XORed with
		// bd before reaching ak and aa.
		this.state.bP = this.state.bP & ~this.state.D;
		this.state.bP = this.state.aH ^ this.state.bP;
		this.state.aH = this.state.bP & ~this.state.br;
		this.state.bP = this.state.br & ~this.state.bP;
		this.state.aR = this.state.T & ~this.state.D;
		this.state.bj = this.state.aR & ~this.state.L;
		this.state.av = this.state.aR & ~this.state.L;
		this.state.bg = this.state.T & this.state.D;
		this.state.aQ = this.state.D & ~this.state.bg;
		this.state.ar = this.state.L | this.state.aQ;
		// bN = (D | T) & ~D, which is T & ~D, the same lanes as aR above.
		this.state.bN = this.state.D | this.state.T;
		this.state.bN = this.state.bN & ~this.state.D;
		this.state.bd = this.state.D | this.state.bd;
		this.state.bd = this.state.bq ^ this.state.bd;
		this.state.aH = this.state.bd ^ this.state.aH;
		// Every read of ak in this method comes before this write, so all of them used the value
		// ak had on entry.
		this.state.ak = this.state.aH ^ this.state.ak;
		this.state.bP = this.state.bd ^ this.state.bP;
		this.state.aa = this.state.bP ^ this.state.aa;
		this.state.bP = this.state.D & ~this.state.T;
		// bs takes E, aq is built from bs, bW, bL and U, and aj absorbs aq. aj, p, x and F then
		// drive a long block of masks. Identical products such as p & aj and p & ~aj are stored
		// into several fields, which are then modified in different ways.
		this.state.bs = this.state.E ^ this.state.bs;
		this.state.aq = this.state.bs ^ this.state.aq;
		this.state.aq = this.state.aq & ~this.state.M;
		this.state.aq = this.state.bW ^ this.state.aq;
		this.state.aq = this.state.U & this.state.aq;
		this.state.aq = this.state.bL ^ this.state.aq;
		this.state.aj = this.state.aq ^ this.state.aj;
		this.state.aq = this.state.F | this.state.aj;
		this.state.bL = this.state.p & ~this.state.aj;
		this.state.bW = this.state.p & ~this.state.aj;
		this.state.bs = this.state.p & this.state.aj;
		this.state.bs = this.state.F & ~this.state.bs;
		this.state.bD = this.state.aj ^ this.state.bD;
		// bd = aj & ~x, and bq = aj & ~bd reduces to aj & x. With aj=1110 and x=1010, bd is 0100
		// and bq is 1010.
		this.state.bd = this.state.aj & ~this.state.x;
		this.state.aH = this.state.p & this.state.bd;
		this.state.bq = this.state.aj & ~this.state.bd;
		this.state.bk = this.state.F & ~this.state.bq;
		this.state.aO = this.state.p & ~this.state.bd;
		this.state.aO = this.state.bd ^ this.state.aO;
		// ap = aj & x covers the same lanes as bq. aJ = ap ^ p brings in p; aq collects that
		// value, and aJ is then narrowed by F.
		this.state.ap = this.state.aj & this.state.x;
		this.state.aJ = this.state.ap ^ this.state.p;
		this.state.aq = this.state.aJ ^ this.state.aq;
		this.state.aJ = this.state.aJ & this.state.F;
		this.state.ce = this.state.p & this.state.aj;
		this.state.cg = this.state.p & ~this.state.aj;
		this.state.cg = this.state.cg & this.state.F;
		this.state.cg = this.state.bK ^ this.state.cg;
		// h & ~cg keeps the h lanes where the F-masked p and aj term XORed with bK is 0. bK is
		// read here before it is reassigned to p & ~aj on the next step.
		this.state.cg = this.state.h & ~this.state.cg;
		this.state.bK = this.state.p & ~this.state.aj;
		this.state.bK = this.state.bd ^ this.state.bK;
		this.state.bd = this.state.p & this.state.aj;
		this.state.bd = this.state.ap ^ this.state.bd;
		this.state.bm = this.state.bd & this.state.F;
		// aT = bd ^ (bd & ~F) reduces to bd & F, which is then masked by h and ORed with N.
		this.state.aT = this.state.bd & ~this.state.F;
		this.state.aT = this.state.bd ^ this.state.aT;
		this.state.aT = this.state.h & this.state.aT;
		this.state.aT = this.state.N | this.state.aT;
		this.state.bd = this.state.p & this.state.aj;
		this.state.bJ = this.state.p & ~this.state.aj;
		this.state.bJ = this.state.ap ^ this.state.bJ;
		this.state.bJ = this.state.bJ & this.state.F;
		this.state.bJ = this.state.bD ^ this.state.bJ;
		this.state.bJ = this.state.h & this.state.bJ;
		// bD is reassigned to x ^ aj, and bd, ap and bL are rebuilt from it. bD's old value was
		// folded into bJ just before, so that read must stay ahead of this write.
		this.state.bD = this.state.x ^ this.state.aj;
		this.state.bd = this.state.bD ^ this.state.bd;
		this.state.bd = this.state.bd & ~this.state.F;
		this.state.bd = this.state.bK ^ this.state.bd;
		this.state.ap = this.state.p & ~this.state.bD;
		this.state.ap = this.state.ap & this.state.F;
		this.state.bL = this.state.bD ^ this.state.bL;
		this.state.bm = this.state.bL ^ this.state.bm;
		this.state.bm = this.state.h & this.state.bm;
		this.state.bm = this.state.aq ^ this.state.bm;
		this.state.aJ = this.state.bD ^ this.state.aJ;
		this.state.bG = this.state.aJ ^ this.state.bG;
		this.state.aJ = this.state.aj & ~this.state.bg;
		// bD changes again, to x & ~aj, and feeds aq, bW and bK. aq ends as the N-masked
		// combination XORed with bm and is folded into Y.
		this.state.bD = this.state.x & ~this.state.aj;
		this.state.aq = this.state.F & ~this.state.bD;
		this.state.aq = this.state.bK ^ this.state.aq;
		this.state.aq = this.state.h & this.state.aq;
		this.state.bW = this.state.bD ^ this.state.bW;
		this.state.bK = this.state.F & ~this.state.bW;
		this.state.bK = this.state.bq ^ this.state.bK;
		this.state.aq = this.state.bK ^ this.state.aq;
		this.state.aq = this.state.aq & ~this.state.N;
		this.state.aq = this.state.bm ^ this.state.aq;
		this.state.Y = this.state.aq ^ this.state.Y;
		this.state.bW = this.state.F & ~this.state.bW;
		this.state.bW = this.state.aO ^ this.state.bW;
		this.state.cg = this.state.bW ^ this.state.cg;
		// bW = bD | aj equals x | aj here, since bD is x & ~aj; ce, bs and aH are built from it.
		// bs is finally XORed with bG and C and stored, while ac absorbs the bJ chain.
		this.state.bW = this.state.bD | this.state.aj;
		this.state.ce = this.state.bW ^ this.state.ce;
		this.state.bs = this.state.ce ^ this.state.bs;
		this.state.bs = this.state.h & this.state.bs;
		this.state.bs = this.state.bk ^ this.state.bs;
		this.state.bs = this.state.bs | this.state.N;
		this.state.bs = this.state.bG ^ this.state.bs;
		this.state.bs = this.state.bs ^ this.state.C;
		this.state.aH = this.state.bW ^ this.state.aH;
		this.state.ap = this.state.aH ^ this.state.ap;
		this.state.bJ = this.state.ap ^ this.state.bJ;
		this.state.bJ = this.state.bJ & ~this.state.N;
		this.state.bJ = this.state.cg ^ this.state.bJ;
		this.state.ac = this.state.bJ ^ this.state.ac;
		this.state.bJ = this.state.p & this.state.bD;
		this.state.bJ = this.state.bD ^ this.state.bJ;
		this.state.bJ = this.state.h & ~this.state.bJ;
		this.state.bJ = this.state.bd ^ this.state.bJ;
		this.state.aT = this.state.bJ ^ this.state.aT;
		// G absorbs aT. be is then rebuilt from its old value masked by ~E and combined with ai,
		// M, g and at, and ax, ad, W and aN follow. W keeps only its lanes where the new ad is 0,
		// and aN becomes ad with the old aN lanes cleared.
		this.state.G = this.state.aT ^ this.state.G;
		this.state.be = this.state.be & ~this.state.E;
		this.state.be = this.state.ai ^ this.state.be;
		this.state.be = this.state.be & this.state.M;
		this.state.be = this.state.g | this.state.be;
		this.state.be = this.state.at ^ this.state.be;
		this.state.ax = this.state.be ^ this.state.ax;
		this.state.ad = this.state.ax ^ this.state.ad;
		this.state.W = this.state.W & ~this.state.ad;
		this.state.aN = this.state.ad & ~this.state.aN;
		this.state.ax = this.state.E | this.state.ai;
		this.state.ax = this.state.M & ~this.state.ax;
		this.state.an = this.state.ax ^ this.state.an;
		this.state.an = this.state.o & this.state.an;
		this.state.an = this.state.ah ^ this.state.an;
		// Z absorbs an, bM absorbs Z at once, and Z then pairs with f and B for a run of masks. ax
		// = Z & ~f, and bJ = Z & ~ax equals Z & f. With Z=1100 and f=1010, ax is 0100 and bJ is
		// 1000.
		this.state.Z = this.state.an ^ this.state.Z;
		this.state.bM = this.state.Z ^ this.state.bM;
		this.state.an = this.state.f | this.state.Z;
		this.state.ah = this.state.B | this.state.an;
		this.state.ah = this.state.br | this.state.ah;
		this.state.an = this.state.B | this.state.an;
		this.state.ax = this.state.Z & ~this.state.f;
		this.state.be = this.state.ax & ~this.state.B;
		this.state.at = this.state.ax & ~this.state.br;
		this.state.aT = this.state.ax ^ this.state.B;
		this.state.aT = this.state.aT ^ this.state.br;
		this.state.bJ = this.state.Z & ~this.state.ax;
		this.state.bd = this.state.br | this.state.bJ;
		this.state.bd = this.state.Z ^ this.state.bd;
		this.state.bD = this.state.bJ ^ this.state.B;
		this.state.bD = this.state.bD & ~this.state.br;
		this.state.bD = this.state.cb ^ this.state.bD;
		this.state.an = this.state.bJ ^ this.state.an;
		this.state.an = this.state.an & ~this.state.br;
		this.state.an = this.state.Z ^ this.state.an;
		this.state.bJ = this.state.ax & ~this.state.B;
		// cb is overwritten with B | ax only after its earlier reads into bA and bD, and the new
		// value is folded into ay. cb is then reset again, to Z & ~B, for the chain with ap.
		this.state.cb = this.state.B | this.state.ax;
		this.state.ay = this.state.cb ^ this.state.ay;
		this.state.cb = this.state.Z & ~this.state.B;
		this.state.cg = this.state.Z & this.state.f;
		this.state.ap = this.state.f ^ this.state.Z;
		this.state.aH = this.state.ap & ~this.state.B;
		this.state.aH = this.state.cg ^ this.state.aH;
		this.state.cf = this.state.aH ^ this.state.cf;
		this.state.aH = this.state.ap & ~this.state.B;
		this.state.aH = this.state.ax ^ this.state.aH;
		this.state.cb = this.state.ap ^ this.state.cb;
		this.state.cb = this.state.br | this.state.cb;
		// ax now becomes f & ~Z, the mirror of its earlier Z & ~f, so cg = ax | Z later reduces to
		// f | Z. bG is set from cg & ~B three times, each with a different partner, and its last
		// value meets bJ at the end of the run.
		this.state.ax = this.state.f & ~this.state.Z;
		this.state.cg = this.state.B | this.state.ax;
		this.state.cg = this.state.ap ^ this.state.cg;
		this.state.cb = this.state.cg ^ this.state.cb;
		this.state.cg = this.state.B | this.state.ax;
		this.state.cg = this.state.f ^ this.state.cg;
		this.state.bW = this.state.br | this.state.cg;
		this.state.at = this.state.cg ^ this.state.at;
		this.state.cg = this.state.ax | this.state.Z;
		this.state.bG = this.state.cg & ~this.state.B;
		this.state.bA = this.state.bG ^ this.state.bA;
		this.state.ah = this.state.bG ^ this.state.ah;
		this.state.bG = this.state.cg & ~this.state.B;
		this.state.bG = this.state.Z ^ this.state.bG;
		this.state.bW = this.state.bG ^ this.state.bW;
		this.state.bG = this.state.cg & ~this.state.B;
		this.state.bG = this.state.ap ^ this.state.bG;
		this.state.bG = this.state.br | this.state.bG;
		this.state.bJ = this.state.cg ^ this.state.bJ;
		this.state.bG = this.state.bJ ^ this.state.bG;
		this.state.bJ = this.state.ax & ~this.state.B;
		this.state.bJ = this.state.ap ^ this.state.bJ;
		this.state.bJ = this.state.br | this.state.bJ;
		this.state.bJ = this.state.bM ^ this.state.bJ;
		this.state.be = this.state.ax ^ this.state.be;
		this.state.be = this.state.be ^ this.state.br;
		// A new group starts with b, z and H updated from r in AND-NOT form, followed by aC and
		// then m. m is paired with e, bi, bQ, u and K for the next block. H and r are reassigned
		// here after their earlier reads in this call.
		this.state.b = this.state.r & ~this.state.b;
		this.state.z = this.state.b & ~this.state.z;
		this.state.z = this.state.H & ~this.state.z;
		this.state.aC = this.state.z ^ this.state.aC;
		this.state.aC = this.state.aC | this.state.al;
		this.state.aC = this.state.aZ ^ this.state.aC;
		this.state.m = this.state.aC ^ this.state.m;
		this.state.aC = this.state.m & ~this.state.aX;
		this.state.aC = this.state.aC & ~this.state.K;
		this.state.aZ = this.state.m & this.state.e;
		this.state.aZ = this.state.u ^ this.state.aZ;
		this.state.z = this.state.e ^ this.state.m;
		// H = bi ^ (m & ~bi) reduces to bi | m and is then ORed with K. With m=1100 and bi=1010, m
		// & ~bi is 0100 and the XOR gives 1110.
		this.state.H = this.state.m & ~this.state.bi;
		this.state.H = this.state.bi ^ this.state.H;
		this.state.H = this.state.H | this.state.K;
		this.state.b = this.state.m & this.state.e;
		this.state.b = this.state.as ^ this.state.b;
		this.state.as = this.state.m & ~this.state.bQ;
		this.state.as = this.state.bi ^ this.state.as;
		this.state.r = this.state.as | this.state.K;
		this.state.r = this.state.z ^ this.state.r;
		this.state.as = this.state.as | this.state.K;
		this.state.as = this.state.b ^ this.state.as;
		this.state.as = this.state.C | this.state.as;
		this.state.b = this.state.m & ~this.state.u;
		this.state.b = this.state.aU ^ this.state.b;
		this.state.H = this.state.b ^ this.state.H;
		this.state.ba = this.state.m & this.state.ba;
		this.state.ba = this.state.K | this.state.ba;
		this.state.b = this.state.m & ~this.state.e;
		this.state.b = this.state.bQ ^ this.state.b;
		this.state.ba = this.state.b ^ this.state.ba;
		this.state.as = this.state.ba ^ this.state.as;
		// bz is read in its old form, as m & ~bz, before being rebuilt from bQ, K, aZ, C and r. At
		// this point aZ holds u ^ (m & e).
		this.state.bz = this.state.m & ~this.state.bz;
		this.state.bz = this.state.aX ^ this.state.bz;
		this.state.aC = this.state.bz ^ this.state.aC;
		this.state.bz = this.state.m & ~this.state.bQ;
		this.state.bz = this.state.bz & ~this.state.K;
		this.state.bz = this.state.aZ ^ this.state.bz;
		this.state.bz = this.state.bz & ~this.state.C;
		this.state.bz = this.state.r ^ this.state.bz;
		// bQ is rewritten after its reads in this group. The new value feeds az now and aK later.
		// az then combines with C and H, and H = ag & ~az feeds al.
		this.state.bQ = this.state.m & this.state.bQ;
		this.state.bQ = this.state.bi ^ this.state.bQ;
		this.state.az = this.state.bQ ^ this.state.az;
		this.state.az = this.state.C | this.state.az;
		this.state.az = this.state.H ^ this.state.az;
		this.state.H = this.state.ag & ~this.state.az;
		this.state.H = this.state.as ^ this.state.H;
		// al is updated here and then paired with F, N and ad in a dense block. H is reset to F &
		// ~al and reused as a mask, and aU = al ^ F marks the lanes where exactly one of al and F
		// is set.
		this.state.al = this.state.H ^ this.state.al;
		this.state.H = this.state.F & ~this.state.al;
		this.state.bi = this.state.N & ~this.state.H;
		this.state.r = this.state.H ^ this.state.N;
		this.state.r = this.state.r & ~this.state.ad;
		// aZ = H ^ (N & H & ~ad), which keeps H except in lanes where N is 1 and ad is 0. With
		// H=1111, N=1100 and ad=1010, N & H & ~ad is 0100 and aZ is 1011.
		this.state.aZ = this.state.N & this.state.H;
		this.state.aZ = this.state.aZ & ~this.state.ad;
		this.state.aZ = this.state.H ^ this.state.aZ;
		this.state.aX = this.state.F & ~this.state.H;
		this.state.ba = this.state.N & ~this.state.aX;
		this.state.ba = this.state.aX ^ this.state.ba;
		this.state.aX = this.state.N & ~this.state.aX;
		this.state.aX = this.state.ad | this.state.aX;
		this.state.b = this.state.N & ~this.state.H;
		this.state.aU = this.state.al ^ this.state.F;
		this.state.z = this.state.N & this.state.aU;
		this.state.z = this.state.H ^ this.state.z;
		this.state.bM = this.state.N & this.state.aU;
		this.state.ap = this.state.aU ^ this.state.N;
		this.state.ap = this.state.ap & ~this.state.ad;
		this.state.bi = this.state.aU ^ this.state.bi;
		this.state.aX = this.state.bi ^ this.state.aX;
		this.state.aU = this.state.N & ~this.state.aU;
		this.state.aU = this.state.H ^ this.state.aU;
		this.state.W = this.state.aU ^ this.state.W;
		this.state.W = this.state.V & ~this.state.W;
		this.state.aU = this.state.al & this.state.F;
		this.state.aU = this.state.N & this.state.aU;
		this.state.aU = this.state.F ^ this.state.aU;
		this.state.aU = this.state.ad | this.state.aU;
		this.state.H = this.state.N & ~this.state.al;
		this.state.aU = this.state.H ^ this.state.aU;
		// The aS-masked values built earlier (bu, ci, bh) are now gated by al and XORed into m, E
		// and A. This is the second and last write to E, so later reads of E, such as the ai
		// products below, see this value.
		this.state.bu = this.state.al & ~this.state.bu;
		this.state.bu = this.state.am ^ this.state.bu;
		this.state.m = this.state.bu ^ this.state.m;
		this.state.ci = this.state.ci & ~this.state.al;
		this.state.ci = this.state.aI ^ this.state.ci;
		this.state.E = this.state.ci ^ this.state.E;
		this.state.ci = this.state.al | this.state.F;
		this.state.bo = this.state.ci ^ this.state.bo;
		this.state.bu = this.state.ad & ~this.state.bo;
		this.state.bu = this.state.ba ^ this.state.bu;
		this.state.bu = this.state.V & ~this.state.bu;
		this.state.bo = this.state.ad | this.state.bo;
		this.state.am = this.state.ad & ~this.state.ci;
		this.state.am = this.state.bi ^ this.state.am;
		this.state.am = this.state.V & this.state.am;
		this.state.bi = this.state.N & this.state.al;
		this.state.bh = this.state.al & ~this.state.bh;
		this.state.bh = this.state.aI ^ this.state.bh;
		this.state.A = this.state.bh ^ this.state.A;
		// With the new A, I-based masks are formed: aI = I ^ A, H = I & A, cg = I & ~A, ce = A &
		// ~I, aO = A | I, and bk = A | cg, which also equals A | I. These values feed the bb block
		// further down.
		this.state.bh = this.state.Y & this.state.A;
		this.state.aI = this.state.I ^ this.state.A;
		this.state.H = this.state.I & this.state.A;
		this.state.cg = this.state.I & ~this.state.A;
		this.state.bk = this.state.A | this.state.cg;
		this.state.ce = this.state.A & ~this.state.I;
		this.state.aO = this.state.A | this.state.I;
		this.state.aq = this.state.N & ~this.state.al;
		this.state.aq = this.state.al ^ this.state.aq;
		this.state.bm = this.state.aq & ~this.state.ad;
		this.state.cc = this.state.al & this.state.cc;
		this.state.cc = this.state.s ^ this.state.cc;
		this.state.O = this.state.cc ^ this.state.O;
		// bt absorbs al and is folded into both aN and ap. ap ends as aN ^ (V & ap), so in lanes
		// where V is 0, ap equals the updated aN.
		this.state.bt = this.state.al ^ this.state.bt;
		this.state.aN = this.state.bt ^ this.state.aN;
		this.state.ap = this.state.bt ^ this.state.ap;
		this.state.ap = this.state.V & this.state.ap;
		this.state.ap = this.state.aN ^ this.state.ap;
		// aN is reused as al & ~F, and bM, bv, bi and b absorb it. bv is rebuilt twice: first it
		// reaches i through an OR with aL, then it feeds bu, which ends XORed with W and ag.
		this.state.aN = this.state.al & ~this.state.F;
		this.state.bM = this.state.aN ^ this.state.bM;
		this.state.r = this.state.bM ^ this.state.r;
		this.state.W = this.state.r ^ this.state.W;
		this.state.bv = this.state.aN ^ this.state.bv;
		this.state.bv = this.state.bv & ~this.state.ad;
		this.state.bv = this.state.z ^ this.state.bv;
		this.state.bv = this.state.V & this.state.bv;
		this.state.bv = this.state.aZ ^ this.state.bv;
		this.state.bv = this.state.aL | this.state.bv;
		this.state.bi = this.state.aN ^ this.state.bi;
		this.state.bi = this.state.V & ~this.state.bi;
		this.state.bi = this.state.aX ^ this.state.bi;
		this.state.bv = this.state.bi ^ this.state.bv;
		this.state.i = this.state.bv ^ this.state.i;
		this.state.bv = this.state.N & this.state.aN;
		this.state.bv = this.state.aN ^ this.state.bv;
		this.state.bv = this.state.bv & ~this.state.ad;
		this.state.bv = this.state.ci ^ this.state.bv;
		this.state.bu = this.state.bv ^ this.state.bu;
		this.state.bu = this.state.bu & ~this.state.aL;
		this.state.bu = this.state.W ^ this.state.bu;
		this.state.bu = this.state.bu ^ this.state.ag;
		this.state.b = this.state.aN ^ this.state.b;
		this.state.bm = this.state.b ^ this.state.bm;
		this.state.am = this.state.bm ^ this.state.am;
		// aN = F | aN becomes F | (al & ~F), which is F | al. bm is built from it and folded into
		// ai, and ai then seeds ap, aU, aq, b and W against the new E and bs.
		this.state.aN = this.state.F | this.state.aN;
		this.state.bm = this.state.aN ^ this.state.N;
		this.state.bm = this.state.bm & ~this.state.ad;
		this.state.bm = this.state.aq ^ this.state.bm;
		this.state.bm = this.state.V & ~this.state.bm;
		this.state.bm = this.state.aU ^ this.state.bm;
		this.state.bm = this.state.aL | this.state.bm;
		this.state.bm = this.state.ap ^ this.state.bm;
		this.state.ai = this.state.bm ^ this.state.ai;
		// bm = ai ^ (E | ai) reduces to E & ~ai. With E=1100 and ai=1010, the OR is 1110 and the
		// XOR is 0100.
		this.state.bm = this.state.E | this.state.ai;
		this.state.bm = this.state.ai ^ this.state.bm;
		this.state.ap = this.state.ai & ~this.state.E;
		this.state.aU = this.state.ai & ~this.state.bs;
		this.state.aq = this.state.ai & ~this.state.E;
		this.state.b = this.state.E | this.state.ai;
		this.state.W = this.state.ai & ~this.state.E;
		// aN is narrowed by N and XORed with ci, then drives bo, which reaches k after an AND-NOT
		// with aL. k changes here, so masks formed from k below use the new value, while the k
		// read at the top used the old one.
		this.state.aN = this.state.N & this.state.aN;
		this.state.aN = this.state.ci ^ this.state.aN;
		this.state.bo = this.state.aN ^ this.state.bo;
		this.state.bo = this.state.V & this.state.bo;
		this.state.aN = this.state.ad | this.state.aN;
		this.state.aN = this.state.ba ^ this.state.aN;
		this.state.bo = this.state.aN ^ this.state.bo;
		this.state.bo = this.state.bo & ~this.state.aL;
		this.state.bo = this.state.am ^ this.state.bo;
		this.state.k = this.state.bo ^ this.state.k;
		// ab absorbs the az result. Together with D, T, aA, bg, bP and L it builds the masks for
		// the c update, and it consumes the av, aR and bj values from the D/T block.
		this.state.az = this.state.az & ~this.state.ag;
		this.state.az = this.state.as ^ this.state.az;
		this.state.ab = this.state.az ^ this.state.ab;
		this.state.az = this.state.D ^ this.state.ab;
		this.state.az = this.state.az & ~this.state.L;
		this.state.as = this.state.ab & this.state.bg;
		this.state.as = this.state.as & ~this.state.L;
		this.state.bo = this.state.ab & this.state.bP;
		this.state.bo = this.state.aA ^ this.state.bo;
		this.state.bo = this.state.bo & ~this.state.L;
		this.state.am = this.state.ab & this.state.aA;
		this.state.am = this.state.aA ^ this.state.am;
		this.state.aN = this.state.ab & ~this.state.D;
		this.state.aN = this.state.aN & this.state.L;
		this.state.ba = this.state.ab & ~this.state.T;
		this.state.bj = this.state.ba ^ this.state.bj;
		this.state.bj = this.state.aj & this.state.bj;
		this.state.ba = this.state.ab & ~this.state.T;
		this.state.ba = this.state.aQ ^ this.state.ba;
		this.state.bo = this.state.ba ^ this.state.bo;
		this.state.bj = this.state.bo ^ this.state.bj;
		this.state.bj = this.state.bj | this.state.h;
		this.state.bo = this.state.aR ^ this.state.ab;
		this.state.bo = this.state.bo ^ this.state.L;
		this.state.ba = this.state.ab & ~this.state.D;
		this.state.ba = this.state.D ^ this.state.ba;
		this.state.ci = this.state.ba & ~this.state.L;
		this.state.ci = this.state.aA ^ this.state.ci;
		this.state.ba = this.state.L | this.state.ba;
		this.state.ba = this.state.ab ^ this.state.ba;
		this.state.ba = this.state.aj & this.state.ba;
		this.state.ba = this.state.ci ^ this.state.ba;
		this.state.bj = this.state.ba ^ this.state.bj;
		// c absorbs the bj combination. c & ~bT is then stored into bj, ba and bv, and bv becomes
		// c ^ (c & ~bT), which is c & bT. With c=1100 and bT=1010, c & ~bT is 0100 and bv is 1000.
		this.state.c = this.state.bj ^ this.state.c;
		this.state.bj = this.state.c & ~this.state.bT;
		this.state.ba = this.state.c & ~this.state.bT;
		this.state.ci = this.state.cg & this.state.c;
		this.state.ci = this.state.k | this.state.ci;
		this.state.bv = this.state.c & ~this.state.bT;
		this.state.bv = this.state.c ^ this.state.bv;
		this.state.bi = this.state.aI & ~this.state.c;
		this.state.aX = this.state.c & ~this.state.ce;
		this.state.aX = this.state.aX & ~this.state.k;
		this.state.aZ = this.state.ab & ~this.state.D;
		this.state.aZ = this.state.bg ^ this.state.aZ;
		this.state.av = this.state.aZ ^ this.state.av;
		this.state.av = this.state.aj & this.state.av;
		this.state.aZ = this.state.ab & this.state.bg;
		this.state.aZ = this.state.aA ^ this.state.aZ;
		this.state.z = this.state.ab & this.state.T;
		this.state.aN = this.state.z ^ this.state.aN;
		this.state.aN = this.state.aj & this.state.aN;
		this.state.aN = this.state.as ^ this.state.aN;
		this.state.aN = this.state.h | this.state.aN;
		this.state.z = this.state.L | this.state.z;
		this.state.z = this.state.am ^ this.state.z;
		this.state.av = this.state.z ^ this.state.av;
		this.state.aR = this.state.ab & this.state.aR;
		this.state.aR = this.state.D ^ this.state.aR;
		this.state.ar = this.state.aR ^ this.state.ar;
		this.state.ar = this.state.aj & ~this.state.ar;
		this.state.bP = this.state.bP ^ this.state.ab;
		this.state.aR = this.state.ab & ~this.state.bg;
		this.state.aR = this.state.bN ^ this.state.aR;
		this.state.aR = this.state.L & ~this.state.aR;
		this.state.aR = this.state.aZ ^ this.state.aR;
		this.state.aJ = this.state.aR ^ this.state.aJ;
		this.state.aN = this.state.aJ ^ this.state.aN;
		// e absorbs the aN chain and, together with A and Y, produces a large set of masks. r, bM,
		// bt and cc all start from the same Y & bN product, and bt, cc and bM then diverge through
		// XORs.
		this.state.e = this.state.aN ^ this.state.e;
		this.state.aN = this.state.m & this.state.e;
		this.state.aJ = this.state.e & this.state.A;
		this.state.aR = this.state.Y & this.state.aJ;
		this.state.bh = this.state.aJ ^ this.state.bh;
		// bN = e & ~A, and z = e & ~bN reduces to e & A. With e=1100 and A=1010, bN is 0100 and z
		// is 1000.
		this.state.bN = this.state.e & ~this.state.A;
		this.state.z = this.state.e & ~this.state.bN;
		this.state.am = this.state.Y & ~this.state.z;
		this.state.as = this.state.Y & ~this.state.bN;
		this.state.r = this.state.Y & this.state.bN;
		this.state.bM = this.state.Y & this.state.bN;
		this.state.bt = this.state.Y & this.state.bN;
		this.state.bt = this.state.A ^ this.state.bt;
		this.state.aR = this.state.bN ^ this.state.aR;
		this.state.cc = this.state.Y & this.state.bN;
		// bN is reassigned to Y & ~bN from its e & ~A value, then XORed with A. Every earlier
		// product of Y and bN has already been taken by this point.
		this.state.bN = this.state.Y & ~this.state.bN;
		this.state.bN = this.state.A ^ this.state.bN;
		this.state.s = this.state.Y & ~this.state.e;
		this.state.s = this.state.e ^ this.state.s;
		this.state.bK = this.state.A ^ this.state.e;
		this.state.as = this.state.bK ^ this.state.as;
		this.state.bq = this.state.Y & ~this.state.bK;
		this.state.bq = this.state.aJ ^ this.state.bq;
		this.state.aJ = this.state.Y & this.state.bK;
		this.state.aJ = this.state.z ^ this.state.aJ;
		this.state.z = this.state.A | this.state.e;
		this.state.cc = this.state.z ^ this.state.cc;
		this.state.am = this.state.z ^ this.state.am;
		this.state.bL = this.state.Y & ~this.state.e;
		this.state.bL = this.state.bK ^ this.state.bL;
		this.state.aB = this.state.Y & ~this.state.e;
		this.state.aB = this.state.z ^ this.state.aB;
		// z is reset to A & ~e, so bH = z | e reduces to A | e. by and bB both start from Y & bH
		// and then diverge through bK and A.
		this.state.z = this.state.A & ~this.state.e;
		this.state.bR = this.state.Y & this.state.z;
		this.state.bM = this.state.z ^ this.state.bM;
		this.state.bH = this.state.z | this.state.e;
		this.state.by = this.state.Y & this.state.bH;
		this.state.by = this.state.bK ^ this.state.by;
		this.state.bB = this.state.Y & this.state.bH;
		this.state.bB = this.state.A ^ this.state.bB;
		// bY is built from ab, aQ, aA, L and aZ and feeds ar, which reaches q after an AND-NOT
		// with h and an XOR with av.
		this.state.bY = this.state.ab & ~this.state.aQ;
		this.state.bY = this.state.aA ^ this.state.bY;
		this.state.bY = this.state.L | this.state.bY;
		this.state.bY = this.state.aZ ^ this.state.bY;
		this.state.ar = this.state.bY ^ this.state.ar;
		this.state.ar = this.state.ar & ~this.state.h;
		this.state.ar = this.state.av ^ this.state.ar;
		this.state.q = this.state.ar ^ this.state.q;
		// From q and G: ar = G ^ (q & ~G), which equals q | G; av = q & ~G; bY = G ^ q; and aZ = q
		// & G. With q=1100 and G=1010, these are 1110, 0100, 0110 and 1000.
		this.state.ar = this.state.q & ~this.state.G;
		this.state.ar = this.state.G ^ this.state.ar;
		this.state.av = this.state.q & ~this.state.G;
		this.state.bY = this.state.G ^ this.state.q;
		this.state.aZ = this.state.q & this.state.G;
		// aQ is rebuilt as ab & ~aQ, reading its D/T-block value one last time before it is
		// replaced. az is then taken both as aj & ~az and as aj & az, and the two are recombined
		// with bo under an h mask before w absorbs the result.
		this.state.aQ = this.state.ab & ~this.state.aQ;
		this.state.aQ = this.state.bg ^ this.state.aQ;
		this.state.az = this.state.aQ ^ this.state.az;
		this.state.aQ = this.state.aj & ~this.state.az;
		this.state.aQ = this.state.bo ^ this.state.aQ;
		this.state.az = this.state.aj & this.state.az;
		this.state.bo = this.state.T ^ this.state.ab;
		this.state.bo = this.state.bo & ~this.state.L;
		this.state.bo = this.state.bP ^ this.state.bo;
		this.state.az = this.state.bo ^ this.state.az;
		this.state.az = this.state.az & ~this.state.h;
		this.state.az = this.state.aQ ^ this.state.az;
		this.state.w = this.state.az ^ this.state.w;
		// The updated w and ai seed the masks az, aQ, bo, bP, bg, aA, bC, aq, aE, aD, aY, ae and
		// bp against E. az is overwritten several times, so each derived value uses the version
		// current at its position.
		this.state.az = this.state.ai | this.state.w;
		this.state.W = this.state.az ^ this.state.W;
		this.state.aQ = this.state.az & ~this.state.ai;
		this.state.aQ = this.state.E | this.state.aQ;
		this.state.bo = this.state.w & this.state.ai;
		this.state.bP = this.state.E | this.state.bo;
		this.state.bP = this.state.az ^ this.state.bP;
		this.state.bg = this.state.E | this.state.bo;
		this.state.aA = this.state.ai & ~this.state.bo;
		this.state.bC = this.state.aA ^ this.state.E;
		this.state.aq = this.state.w ^ this.state.aq;
		this.state.aE = this.state.w ^ this.state.ai;
		this.state.aD = this.state.E | this.state.aE;
		this.state.aD = this.state.bo ^ this.state.aD;
		this.state.aY = this.state.aE & ~this.state.E;
		this.state.aY = this.state.az ^ this.state.aY;
		// az = w & ~ai, and its E-masked form is stored three times, into ae, bp and az itself. az
		// then ends as aE ^ (az & ~E).
		this.state.az = this.state.w & ~this.state.ai;
		this.state.bg = this.state.az ^ this.state.bg;
		this.state.ae = this.state.az & ~this.state.E;
		this.state.ae = this.state.ai ^ this.state.ae;
		this.state.bp = this.state.az & ~this.state.E;
		this.state.az = this.state.az & ~this.state.E;
		this.state.az = this.state.aE ^ this.state.az;
		// aK absorbs bQ and takes C and aC, and aC = ag & ~aK is combined with bz into X. ag still
		// holds its value from entry here, since nothing before this point writes it.
		this.state.aK = this.state.bQ ^ this.state.aK;
		this.state.aK = this.state.C | this.state.aK;
		this.state.aK = this.state.aC ^ this.state.aK;
		this.state.aC = this.state.ag & ~this.state.aK;
		this.state.aC = this.state.bz ^ this.state.aC;
		this.state.X = this.state.aC ^ this.state.X;
		// The new X gates the aS, P, af and d values built much earlier (bI, au, bU, bO, aw, bZ,
		// n, bV) by OR or AND-NOT, and bE then masks them. These results reach o, a, K and bb.
		this.state.bI = this.state.X | this.state.bI;
		this.state.bI = this.state.aV ^ this.state.bI;
		this.state.bI = this.state.bE | this.state.bI;
		this.state.au = this.state.X | this.state.au;
		this.state.au = this.state.bx ^ this.state.au;
		this.state.bU = this.state.X | this.state.bU;
		this.state.bU = this.state.ao ^ this.state.bU;
		this.state.bU = this.state.bU & ~this.state.bE;
		this.state.bO = this.state.bO & ~this.state.X;
		this.state.bO = this.state.aW ^ this.state.bO;
		this.state.aw = this.state.X | this.state.aw;
		this.state.aw = this.state.bc ^ this.state.aw;
		this.state.aw = this.state.bE | this.state.aw;
		this.state.aw = this.state.bO ^ this.state.aw;
		this.state.o = this.state.aw ^ this.state.o;
		// o changes on the previous step, so aw and bO here take its new value.
		this.state.aw = this.state.o | this.state.E;
		this.state.bO = this.state.b & ~this.state.o;
		this.state.bZ = this.state.X | this.state.bZ;
		this.state.bZ = this.state.ch ^ this.state.bZ;
		this.state.bI = this.state.bZ ^ this.state.bI;
		// This is the only write to a, so the ac and a masks below see the new a, while the E & a
		// and E | a steps near the top used the value from entry. bZ, ch, ao, bx and aV all start
		// from ac & ~a.
		this.state.a = this.state.bI ^ this.state.a;
		this.state.bI = this.state.G & ~this.state.a;
		this.state.bI = this.state.i & ~this.state.bI;
		this.state.bZ = this.state.ac & ~this.state.a;
		this.state.ch = this.state.ac & ~this.state.a;
		this.state.bc = this.state.ac & this.state.a;
		this.state.aW = this.state.ac & this.state.a;
		this.state.aW = this.state.E & ~this.state.aW;
		this.state.ao = this.state.ac & ~this.state.a;
		this.state.av = this.state.a & this.state.av;
		this.state.bY = this.state.bY & ~this.state.a;
		this.state.bx = this.state.ac & ~this.state.a;
		this.state.bx = this.state.bx & this.state.E;
		this.state.aV = this.state.ac & ~this.state.a;
		this.state.n = this.state.n & ~this.state.X;
		this.state.n = this.state.bX ^ this.state.n;
		this.state.n = this.state.bE | this.state.n;
		this.state.n = this.state.au ^ this.state.n;
		this.state.K = this.state.n ^ this.state.K;
		this.state.bV = this.state.bV & ~this.state.X;
		this.state.bV = this.state.bw ^ this.state.bV;
		this.state.bU = this.state.bV ^ this.state.bU;
		this.state.bb = this.state.bU ^ this.state.bb;
		this.state.bU = this.state.bb & this.state.ce;
		this.state.bU = this.state.bU & ~this.state.c;
		this.state.bV = this.state.ce ^ this.state.bb;
		this.state.bV = this.state.c | this.state.bV;
		// bw is (bb & I) XOR H, where H still holds I & A, and H is then reset to bw & ~c. Later H
		// is rebuilt from bw, k and aO before it is folded with bF, bU and R.
		this.state.bw = this.state.bb & this.state.I;
		this.state.bw = this.state.H ^ this.state.bw;
		this.state.H = this.state.bw & ~this.state.c;
		this.state.n = this.state.bb & this.state.bk;
		this.state.n = this.state.c | this.state.n;
		this.state.au = this.state.bb & ~this.state.aO;
		this.state.au = this.state.aI ^ this.state.au;
		this.state.bi = this.state.au ^ this.state.bi;
		this.state.bi = this.state.bi & ~this.state.k;
		this.state.bi = this.state.bU ^ this.state.bi;
		this.state.bU = this.state.bb & ~this.state.I;
		this.state.bU = this.state.aI ^ this.state.bU;
		this.state.n = this.state.bU ^ this.state.n;
		this.state.bU = this.state.bb & this.state.I;
		this.state.bU = this.state.I ^ this.state.bU;
		this.state.bU = this.state.c | this.state.bU;
		this.state.cg = this.state.bb & this.state.cg;
		this.state.bV = this.state.cg ^ this.state.bV;
		this.state.bV = this.state.bV | this.state.k;
		this.state.cg = this.state.bb & this.state.I;
		this.state.cg = this.state.ce ^ this.state.cg;
		this.state.cg = this.state.cg & ~this.state.c;
		this.state.cg = this.state.bw ^ this.state.cg;
		this.state.cg = this.state.cg & ~this.state.k;
		this.state.cg = this.state.n ^ this.state.cg;
		this.state.n = this.state.c | this.state.bb;
		this.state.n = this.state.k & this.state.n;
		this.state.bw = this.state.bb & ~this.state.aI;
		this.state.bw = this.state.I ^ this.state.bw;
		this.state.bX = this.state.c | this.state.bw;
		this.state.aC = this.state.bb & ~this.state.I;
		this.state.aC = this.state.c | this.state.aC;
		this.state.aC = this.state.bw ^ this.state.aC;
		this.state.aO = this.state.bb & ~this.state.aO;
		this.state.aO = this.state.ce ^ this.state.aO;
		this.state.bw = this.state.bb & this.state.ce;
		this.state.bw = this.state.A ^ this.state.bw;
		this.state.bw = this.state.c | this.state.bw;
		this.state.bw = this.state.au ^ this.state.bw;
		this.state.aX = this.state.bw ^ this.state.aX;
		this.state.bw = this.state.bb & ~this.state.A;
		this.state.bw = this.state.aI ^ this.state.bw;
		this.state.bU = this.state.bw ^ this.state.bU;
		this.state.n = this.state.bU ^ this.state.n;
		this.state.bU = this.state.k | this.state.bU;
		this.state.bU = this.state.aC ^ this.state.bU;
		this.state.H = this.state.bw ^ this.state.H;
		this.state.H = this.state.H | this.state.k;
		this.state.H = this.state.aO ^ this.state.H;
		this.state.aO = this.state.bb & ~this.state.ce;
		this.state.aO = this.state.I ^ this.state.aO;
		this.state.aO = this.state.aO & ~this.state.c;
		this.state.bV = this.state.aO ^ this.state.bV;
		this.state.bk = this.state.bb & this.state.bk;
		this.state.bk = this.state.ce ^ this.state.bk;
		this.state.bX = this.state.bk ^ this.state.bX;
		this.state.ci = this.state.bX ^ this.state.ci;
		// ag = aK & ~ag uses the value ag had on entry and is then combined with bz into J.
		this.state.ag = this.state.aK & ~this.state.ag;
		this.state.ag = this.state.bz ^ this.state.ag;
		this.state.J = this.state.ag ^ this.state.J;
		// cf, an, ax and cb are each ORed or AND-NOT masked with J and combined with values from
		// the Z, f and B block. cf is masked by R and then joined with cb before reaching g.
		this.state.cf = this.state.J | this.state.cf;
		this.state.cf = this.state.bD ^ this.state.cf;
		this.state.cf = this.state.cf & this.state.R;
		this.state.an = this.state.an & ~this.state.J;
		this.state.an = this.state.be ^ this.state.an;
		this.state.ax = this.state.J | this.state.ax;
		this.state.ax = this.state.aT ^ this.state.ax;
		// aT = t & ~J, and be = t & ~aT reduces to t & J. With t=1100 and J=1010, aT is 0100 and
		// be is 1000.
		this.state.aT = this.state.t & ~this.state.J;
		this.state.be = this.state.t & ~this.state.aT;
		this.state.bD = this.state.d | this.state.be;
		this.state.ag = this.state.B | this.state.be;
		this.state.be = this.state.B | this.state.be;
		this.state.be = this.state.af & this.state.be;
		this.state.bz = this.state.aT & ~this.state.B;
		this.state.bz = this.state.aT ^ this.state.bz;
		this.state.bz = this.state.af & this.state.bz;
		this.state.cb = this.state.cb & ~this.state.J;
		this.state.cb = this.state.bW ^ this.state.cb;
		this.state.cf = this.state.cb ^ this.state.cf;
		this.state.g = this.state.cf ^ this.state.g;
		// cf = bs ^ (g | bs) reduces to g & ~bs: with g=1100 and bs=1010, the OR is 1110 and the
		// XOR is 0100. cb and cf both take that value ANDed with ai. aK = g | bs is split into bX
		// = aK & ~ai and aK | ai.
		this.state.cf = this.state.g | this.state.bs;
		this.state.cf = this.state.bs ^ this.state.cf;
		this.state.cb = this.state.cf & this.state.ai;
		this.state.cf = this.state.cf & this.state.ai;
		this.state.bW = this.state.ai & ~this.state.g;
		this.state.bW = this.state.aa & ~this.state.bW;
		this.state.aK = this.state.g | this.state.bs;
		this.state.bX = this.state.aK & ~this.state.ai;
		this.state.aK = this.state.ai | this.state.aK;
		// J and B, together with af, t and d, build bk and ce. ce ends masked by ~l, so it is zero
		// in every lane where l is set.
		this.state.bk = this.state.J ^ this.state.B;
		this.state.bk = this.state.af & this.state.bk;
		this.state.ce = this.state.J & ~this.state.B;
		this.state.ce = this.state.t ^ this.state.ce;
		this.state.ce = this.state.af & ~this.state.ce;
		this.state.ce = this.state.t ^ this.state.ce;
		this.state.ce = this.state.d | this.state.ce;
		this.state.ce = this.state.bz ^ this.state.ce;
		this.state.ce = this.state.ce & ~this.state.l;
		// bA collects J, ah, R and an into bF. bF then clears lanes of bV, aX and bv, and is ORed
		// into bi and H, whose results reach N, T and bE. This second write to T comes after every
		// D and T mask has been formed.
		this.state.bA = this.state.J | this.state.bA;
		this.state.bA = this.state.ah ^ this.state.bA;
		this.state.bA = this.state.R & ~this.state.bA;
		this.state.bA = this.state.an ^ this.state.bA;
		this.state.bF = this.state.bA ^ this.state.bF;
		this.state.bV = this.state.bV & ~this.state.bF;
		this.state.bV = this.state.n ^ this.state.bV;
		this.state.N = this.state.bV ^ this.state.N;
		this.state.aX = this.state.aX & ~this.state.bF;
		this.state.aX = this.state.ci ^ this.state.aX;
		this.state.T = this.state.aX ^ this.state.T;
		this.state.aX = this.state.c & ~this.state.bF;
		this.state.bi = this.state.bF | this.state.bi;
		this.state.bi = this.state.cg ^ this.state.bi;
		this.state.bE = this.state.bi ^ this.state.bE;
		this.state.H = this.state.bF | this.state.H;
		this.state.H = this.state.bU ^ this.state.H;
		this.state.H = this.state.H ^ this.state.R;
		this.state.bv = this.state.bv & ~this.state.bF;
		// ay absorbs J and bd and is masked by R. bd is then reassigned to J ^ t and absorbed by
		// cd, and bU = cd ^ af is taken before cd is replaced by af | cd.
		this.state.ay = this.state.J | this.state.ay;
		this.state.ay = this.state.bd ^ this.state.ay;
		this.state.ay = this.state.ay & this.state.R;
		this.state.bd = this.state.J ^ this.state.t;
		this.state.cd = this.state.bd ^ this.state.cd;
		this.state.bU = this.state.cd ^ this.state.af;
		this.state.cd = this.state.af | this.state.cd;
		// bi = J & ~t is the partner of aT = t & ~J above and feeds cg, aP, ci, bV and ag. ag is
		// first XORed with bi, then n reads af & ~ag, and only after that is ag narrowed to af &
		// ag.
		this.state.bi = this.state.J & ~this.state.t;
		this.state.cg = this.state.bi ^ this.state.B;
		this.state.cg = this.state.cg ^ this.state.af;
		this.state.aP = this.state.bi ^ this.state.aP;
		this.state.be = this.state.aP ^ this.state.be;
		this.state.be = this.state.be & ~this.state.d;
		this.state.ci = this.state.bi & ~this.state.B;
		this.state.bV = this.state.bi & ~this.state.B;
		this.state.bV = this.state.aT ^ this.state.bV;
		this.state.ag = this.state.bi ^ this.state.ag;
		this.state.n = this.state.af & ~this.state.ag;
		this.state.n = this.state.bV ^ this.state.n;
		this.state.be = this.state.n ^ this.state.be;
		this.state.ag = this.state.af & this.state.ag;
		// n is rebuilt twice from J & ~B: once XORed with aT into bk, and once taken as af & ~n.
		// bV is finally reset to aT ^ (B | J) and ORed with af into bA, which holds that value
		// when the call returns.
		this.state.n = this.state.J & ~this.state.B;
		this.state.n = this.state.aT ^ this.state.n;
		this.state.bk = this.state.n ^ this.state.bk;
		this.state.bk = this.state.bk & ~this.state.d;
		this.state.n = this.state.J & ~this.state.B;
		this.state.n = this.state.af & ~this.state.n;
		this.state.bV = this.state.B | this.state.J;
		this.state.bV = this.state.aT ^ this.state.bV;
		this.state.bA = this.state.bV | this.state.af;
	}
}
