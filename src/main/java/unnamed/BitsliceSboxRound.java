/*
 * Applies one fixed Boolean circuit to the words of a shared CipherState: transform reads and
 * rewrites its lane fields in place using only AND, OR, XOR and AND-NOT, and never touches its
 * byte-array arguments. Every operator is bitwise, so each bit position across the lanes runs as
 * its own copy of the same circuit, and one call evaluates as many copies as a lane has bits. The
 * state object is shared, so one call starts from the lanes the previous call left, and any other
 * holder of that CipherState sees the changes. Statement order matters throughout. Many lanes
 * serve first as inputs, then as scratch, then as results. A later line often depends on the
 * overwritten value of an earlier one.
 */
package unnamed;

/**
 * One step of a bitsliced Boolean circuit.
 *
 * <p>The step is a fixed sequence of AND, OR, XOR and AND-NOT operations that
 * update the words of a shared {@link CipherState} in place.</p>
 */
final class BitsliceSboxRound implements BlockTransform {

    /** Shared state whose words are updated in place */
    private final CipherState state;

    /**
     * Creates the circuit step
     *
     * @param state the shared state to update
     */
    BitsliceSboxRound(CipherState state) {
        // The reference is stored, not copied, so every call to transform changes this same object
        // and each call starts from the lanes the previous call left. A null state is not rejected
        // here; transform then throws NullPointerException on its first field access.
        this.state = state;
    }

    /**
     * Runs the circuit step
     *
     * <p>The arguments are not read or written; the step works only on the
     * fields of the shared state.</p>
     *
     * @param input not used
     * @param output not used
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // lane67 passes through four gates before it is mixed into lane64. Tracing one bit with
        // lane67=1, lane34=0, lane139=1, lane105=0 and lane69=1: the AND-NOT gives 1, the XOR with
        // lane139 gives 0, the OR with lane105 keeps 0, and the XOR with lane69 gives 1. That bit
        // of lane64 is then flipped.
        state.lane67 = state.lane67 & ~state.lane34;
        state.lane67 = state.lane139 ^ state.lane67;
        state.lane67 = state.lane105 | state.lane67;
        state.lane67 = state.lane69 ^ state.lane67;
        // The chain result is XORed into lane64, and the updated lane64 is XORed into lane45.
        // lane45 keeps this value for a long stretch and is later read with lane29 and lane53, so
        // these two lines must run before those reads.
        state.lane64 = state.lane67 ^ state.lane64;
        state.lane45 = state.lane64 ^ state.lane45;
        // This is a second four-gate chain of the same shape on lane114, using lane2, lane94,
        // lane34 and lane152. Its result passes through lane96, where lane10 still has its entry
        // value and acts as a mask, and ends up XORed into lane43. lane43 later masks results in
        // the lane35 block.
        state.lane114 = state.lane2 | state.lane114;
        state.lane114 = state.lane94 ^ state.lane114;
        state.lane114 = state.lane114 | state.lane34;
        state.lane114 = state.lane152 ^ state.lane114;
        state.lane96 = state.lane114 ^ state.lane96;
        state.lane96 = state.lane10 & state.lane96;
        state.lane96 = state.lane141 ^ state.lane96;
        state.lane43 = state.lane96 ^ state.lane43;
        // These two XORs fold the entry values of lane116 and lane78 into lane30, so lane30 ends
        // as the XOR of all three. Only after that is lane78 free to be reused as scratch, which
        // the line after the pair does. Swapping the order would feed the wrong lane78 into
        // lane30.
        state.lane78 = state.lane116 ^ state.lane78;
        state.lane30 = state.lane78 ^ state.lane30;
        // From here the updated lane30 and lane0 are expanded into their minterms, starting with
        // lane78 as lane30 AND lane0. Together with lane62 and lane54, which still hold their
        // entry values here, these build the block that ends by XORing into lane121 and lane9.
        state.lane78 = state.lane30 & state.lane0;
        state.lane116 = state.lane62 & ~state.lane78;
        state.lane96 = state.lane62 & state.lane78;
        state.lane141 = state.lane62 & state.lane78;
        state.lane141 = state.lane54 & ~state.lane141;
        state.lane114 = state.lane54 & state.lane78;
        // lane0 AND NOT lane78 reduces to lane0 AND NOT lane30, because lane78 is lane30 AND
        // lane0. With lane0=1 and lane30=1 the result is 0; with lane0=1 and lane30=0 it is 1. The
        // same function is computed again later as lane147, after lane152 has been overwritten.
        state.lane152 = state.lane0 & ~state.lane78;
        // The same value, lane62 AND NOT lane152, goes into lane94, lane64, lane67 and finally
        // lane152 itself. Each copy then gets different gates: an XOR with lane30; an XOR with
        // lane78 plus an OR with lane54; or a later XOR with lane147. That is why each copy needs
        // its own lane.
        state.lane94 = state.lane62 & ~state.lane152;
        state.lane64 = state.lane62 & ~state.lane152;
        state.lane64 = state.lane30 ^ state.lane64;
        state.lane67 = state.lane62 & ~state.lane152;
        state.lane67 = state.lane78 ^ state.lane67;
        state.lane67 = state.lane67 | state.lane54;
        // lane152 is overwritten with lane62 AND NOT its own value, which equals lane62 AND NOT
        // (lane0 AND NOT lane30). This must come after the copies above, because they need the
        // unmodified lane0-only value.
        state.lane152 = state.lane62 & ~state.lane152;
        // lane69 and lane139 are built from lane30, lane160, lane163, lane108, lane59 and lane38,
        // and lane6 masks lane139. lane139 is consumed when lane96 is completed. The re-derived
        // lane69 later has lane114 XORed into it.
        state.lane69 = state.lane30 | state.lane160;
        state.lane69 = state.lane163 ^ state.lane69;
        state.lane69 = state.lane69 ^ state.lane38;
        state.lane139 = state.lane108 & ~state.lane30;
        state.lane139 = state.lane139 & state.lane38;
        state.lane139 = state.lane163 ^ state.lane139;
        state.lane139 = state.lane139 & ~state.lane6;
        state.lane139 = state.lane69 ^ state.lane139;
        state.lane69 = state.lane160 & ~state.lane30;
        state.lane69 = state.lane59 ^ state.lane69;
        state.lane69 = state.lane69 & state.lane38;
        // lane97 holds lane30 OR lane0 until it is reassigned from lane116 and lane54. It is later
        // reassigned again to lane30 XOR lane0. Each read in between sees whichever assignment
        // came last.
        state.lane97 = state.lane30 | state.lane0;
        state.lane87 = state.lane62 & ~state.lane97;
        state.lane87 = state.lane97 ^ state.lane87;
        state.lane87 = state.lane54 & ~state.lane87;
        state.lane111 = state.lane62 & state.lane97;
        state.lane111 = state.lane30 ^ state.lane111;
        state.lane114 = state.lane111 ^ state.lane114;
        state.lane114 = state.lane38 | state.lane114;
        state.lane111 = state.lane54 & state.lane111;
        state.lane162 = state.lane97 | state.lane54;
        state.lane116 = state.lane97 ^ state.lane116;
        state.lane97 = state.lane116 ^ state.lane54;
        // lane18 is lane30 AND NOT lane0, the remaining one-sided minterm. Its bit is 1 only when
        // lane30=1 and lane0=0.
        state.lane18 = state.lane30 & ~state.lane0;
        state.lane152 = state.lane18 ^ state.lane152;
        state.lane152 = state.lane152 & ~state.lane54;
        state.lane152 = state.lane153 ^ state.lane152;
        state.lane130 = state.lane18 ^ state.lane62;
        state.lane111 = state.lane130 ^ state.lane111;
        state.lane130 = state.lane18 & ~state.lane54;
        state.lane130 = state.lane116 ^ state.lane130;
        state.lane130 = state.lane38 | state.lane130;
        state.lane96 = state.lane18 ^ state.lane96;
        state.lane116 = state.lane62 & state.lane18;
        state.lane116 = state.lane78 ^ state.lane116;
        state.lane116 = state.lane54 & ~state.lane116;
        state.lane116 = state.lane96 ^ state.lane116;
        // lane38 acts as a per-bit switch here. Where its bit is 1, the AND-NOT clears the
        // lane96-based term, so the result bit equals lane97's. Where it is 0, that term passes
        // through and is XORed with lane97.
        state.lane116 = state.lane116 & ~state.lane38;
        state.lane116 = state.lane97 ^ state.lane116;
        state.lane18 = state.lane62 & state.lane18;
        // lane97 is reassigned to lane30 XOR lane0. That completes the set alongside the AND in
        // lane78, the earlier OR and the two one-sided minterms. lane18 then has this XOR folded
        // in.
        state.lane97 = state.lane30 ^ state.lane0;
        state.lane18 = state.lane97 ^ state.lane18;
        state.lane67 = state.lane18 ^ state.lane67;
        state.lane67 = state.lane67 & ~state.lane38;
        state.lane96 = state.lane62 & state.lane97;
        state.lane96 = state.lane78 ^ state.lane96;
        state.lane99 = state.lane62 & ~state.lane97;
        state.lane99 = state.lane78 ^ state.lane99;
        // lane60 XOR (lane60 AND NOT lane30) reduces to lane60 AND lane30. The next steps form t =
        // lane30 XOR (lane60 AND lane30 AND lane38), then (t AND NOT lane6) XOR lane30. A bit with
        // lane6=1 therefore gives lane30's bit, and one with lane6=0 gives lane60 AND lane30 AND
        // lane38. The final AND-NOT with lane14 clears every bit where that value is 1.
        state.lane78 = state.lane60 & ~state.lane30;
        state.lane78 = state.lane60 ^ state.lane78;
        state.lane78 = state.lane78 & state.lane38;
        state.lane78 = state.lane30 ^ state.lane78;
        state.lane78 = state.lane78 & ~state.lane6;
        state.lane78 = state.lane30 ^ state.lane78;
        state.lane78 = state.lane14 & ~state.lane78;
        // lane147 is lane0 AND NOT lane30, the same function lane152 held before it was
        // overwritten. lane144, lane99 and lane66 below are each built from it using lane62 or
        // lane54.
        state.lane147 = state.lane0 & ~state.lane30;
        state.lane144 = state.lane62 & state.lane147;
        state.lane66 = state.lane54 & ~state.lane144;
        state.lane66 = state.lane64 ^ state.lane66;
        state.lane66 = state.lane38 | state.lane66;
        state.lane66 = state.lane111 ^ state.lane66;
        state.lane144 = state.lane54 & state.lane144;
        state.lane144 = state.lane99 ^ state.lane144;
        // lane99 is rebuilt from lane62 AND lane147 twice. The first result is consumed into
        // lane141 before the second overwrites it, and the second feeds lane130.
        state.lane99 = state.lane62 & state.lane147;
        state.lane99 = state.lane97 ^ state.lane99;
        state.lane141 = state.lane99 ^ state.lane141;
        state.lane141 = state.lane38 | state.lane141;
        state.lane99 = state.lane62 & state.lane147;
        state.lane99 = state.lane147 ^ state.lane99;
        state.lane99 = state.lane54 & state.lane99;
        state.lane99 = state.lane18 ^ state.lane99;
        state.lane130 = state.lane99 ^ state.lane130;
        // lane46 chooses what reaches lane121. Where a bit of lane46 is 0, the AND clears the term
        // and only lane66's bit is XORed into lane121. Where it is 1, lane66 XOR (lane99 XOR
        // lane130) goes in instead.
        state.lane130 = state.lane46 & state.lane130;
        state.lane130 = state.lane66 ^ state.lane130;
        state.lane121 = state.lane130 ^ state.lane121;
        // The new lane121 is used at once: it is ORed into lane161, AND-NOTed out of lane76, and
        // ORed with lane157 to form lane130. lane130 can be reused here only because its earlier
        // value was already folded into lane121.
        state.lane161 = state.lane121 | state.lane161;
        state.lane76 = state.lane76 & ~state.lane121;
        state.lane130 = state.lane121 | state.lane157;
        state.lane66 = state.lane54 & state.lane147;
        state.lane66 = state.lane153 ^ state.lane66;
        state.lane66 = state.lane66 & ~state.lane38;
        state.lane66 = state.lane144 ^ state.lane66;
        // lane46 chooses again. Where it is 0, the masked term is 0 and lane66 becomes lane116's
        // bit. Where it is 1, lane66 becomes lane116 XOR NOT the previous lane66. The result is
        // XORed into lane9, which drives the lane134, lane115 and lane89 block.
        state.lane66 = state.lane46 & ~state.lane66;
        state.lane66 = state.lane116 ^ state.lane66;
        state.lane9 = state.lane66 ^ state.lane9;
        // The new lane9 is expanded with lane134, lane115 and lane89 into many partial products.
        // lane66 is reused as scratch and assigned several times, so each read must see the value
        // from the assignment just above it.
        state.lane66 = state.lane9 & state.lane134;
        // Both lines hold (lane9 AND lane134) AND NOT lane115. lane116 later gets lane74 XORed in
        // and lane144 gets lane151, so two separate lanes are needed.
        state.lane116 = state.lane66 & ~state.lane115;
        state.lane144 = state.lane66 & ~state.lane115;
        state.lane137 = state.lane66 ^ state.lane137;
        state.lane66 = state.lane9 & ~state.lane134;
        state.lane153 = state.lane66 & ~state.lane115;
        state.lane153 = state.lane66 ^ state.lane153;
        state.lane99 = state.lane66 ^ state.lane115;
        state.lane18 = state.lane89 & ~state.lane99;
        state.lane97 = state.lane89 & state.lane99;
        state.lane97 = state.lane137 ^ state.lane97;
        state.lane66 = state.lane66 & state.lane89;
        state.lane66 = state.lane153 ^ state.lane66;
        state.lane153 = state.lane134 ^ state.lane9;
        state.lane137 = state.lane153 & ~state.lane89;
        state.lane151 = state.lane153 ^ state.lane151;
        state.lane111 = state.lane89 & state.lane151;
        state.lane64 = state.lane89 & ~state.lane151;
        state.lane64 = state.lane9 ^ state.lane64;
        // lane74 is lane134 OR lane9, and lane124 is that AND NOT lane9, which equals lane134 AND
        // NOT lane9. For lane134=1 and lane9=0 the bit is 1; for lane134=1 and lane9=1 it is 0.
        state.lane74 = state.lane134 | state.lane9;
        state.lane124 = state.lane74 & ~state.lane9;
        state.lane143 = state.lane89 | state.lane124;
        state.lane143 = state.lane99 ^ state.lane143;
        // lane164 receives lane134 AND NOT lane9 here. Right after, it is masked by lane89, and
        // then lane116 is XORed in.
        state.lane164 = state.lane124 ^ state.lane164;
        state.lane124 = state.lane164 & state.lane89;
        state.lane124 = state.lane9 ^ state.lane124;
        state.lane164 = state.lane164 & state.lane89;
        state.lane116 = state.lane74 ^ state.lane116;
        state.lane164 = state.lane116 ^ state.lane164;
        state.lane86 = state.lane74 ^ state.lane86;
        state.lane86 = state.lane86 & ~state.lane89;
        // lane116 is reassigned from scratch here. Its previous value was already folded into
        // lane164, so this order keeps both results.
        state.lane116 = state.lane9 & ~state.lane115;
        state.lane116 = state.lane134 ^ state.lane116;
        state.lane116 = state.lane116 & ~state.lane89;
        state.lane116 = state.lane151 ^ state.lane116;
        state.lane151 = state.lane134 & ~state.lane9;
        state.lane144 = state.lane151 ^ state.lane144;
        state.lane18 = state.lane144 ^ state.lane18;
        state.lane144 = state.lane151 & ~state.lane115;
        state.lane144 = state.lane74 ^ state.lane144;
        state.lane111 = state.lane144 ^ state.lane111;
        state.lane137 = state.lane144 ^ state.lane137;
        state.lane151 = state.lane151 & ~state.lane115;
        state.lane151 = state.lane9 ^ state.lane151;
        // lane158 has lane9 XOR ((lane134 AND NOT lane9) AND NOT lane115) XORed into it. lane158
        // is later ORed with lane96, ANDed with lane63 and mixed into lane40.
        state.lane158 = state.lane151 ^ state.lane158;
        state.lane151 = state.lane9 ^ state.lane115;
        state.lane151 = state.lane89 | state.lane151;
        state.lane151 = state.lane153 ^ state.lane151;
        state.lane94 = state.lane147 ^ state.lane94;
        state.lane94 = state.lane54 & state.lane94;
        state.lane94 = state.lane96 ^ state.lane94;
        state.lane67 = state.lane94 ^ state.lane67;
        // These four lines select per bit. (lane126 XOR lane30) AND NOT lane38, then XOR lane126,
        // gives lane30 where lane38 is 0 and lane126 where lane38 is 1, with lane126 still at its
        // entry value. For example, lane38=1, lane126=1, lane30=0 yields 1. The OR with lane6 then
        // forces the bit to 1 wherever lane6 is set.
        state.lane94 = state.lane126 ^ state.lane30;
        state.lane94 = state.lane94 & ~state.lane38;
        state.lane94 = state.lane126 ^ state.lane94;
        state.lane94 = state.lane6 | state.lane94;
        // lane126 is overwritten with lane60 AND NOT lane30 only after its entry value was used in
        // the select above. The new value feeds lane65 and lane96.
        state.lane126 = state.lane60 & ~state.lane30;
        state.lane65 = state.lane126 ^ state.lane65;
        state.lane65 = state.lane6 | state.lane65;
        state.lane96 = state.lane126 & state.lane38;
        state.lane96 = state.lane163 ^ state.lane96;
        state.lane96 = state.lane6 | state.lane96;
        state.lane96 = state.lane126 ^ state.lane96;
        // lane96 is completed in three steps: a mask with lane14, an XOR with the lane139 built
        // earlier, and an XOR with lane33. lane33 is not assigned until the lane12 block further
        // down, so this reads its entry value.
        state.lane96 = state.lane14 & state.lane96;
        state.lane96 = state.lane139 ^ state.lane96;
        state.lane96 = state.lane96 ^ state.lane33;
        // The new lane96 first updates lane164. It is then split against lane41 into lane137
        // (lane96 AND NOT lane41, later lane41 OR lane96), lane131 (the AND) and lane106 (the
        // XOR). Each of these is combined with lane57 and lane3 to build the candidates that
        // lane49 later chooses among.
        state.lane164 = state.lane164 & ~state.lane96;
        state.lane164 = state.lane137 ^ state.lane164;
        state.lane137 = state.lane96 & ~state.lane41;
        state.lane139 = state.lane57 & state.lane137;
        state.lane137 = state.lane137 ^ state.lane57;
        state.lane13 = state.lane137 ^ state.lane13;
        state.lane158 = state.lane158 | state.lane96;
        // lane137 is reassigned to lane41 OR lane96 after its AND-NOT form was consumed by lane139
        // and lane13. With lane41=0 and lane96=1 both forms give 1; with lane41=1 only the OR
        // does.
        state.lane137 = state.lane41 | state.lane96;
        state.lane126 = state.lane57 & ~state.lane137;
        state.lane126 = state.lane96 ^ state.lane126;
        state.lane126 = state.lane126 & state.lane3;
        state.lane163 = state.lane57 & state.lane137;
        state.lane147 = state.lane57 & ~state.lane137;
        state.lane153 = state.lane3 & ~state.lane147;
        state.lane153 = state.lane128 ^ state.lane153;
        state.lane128 = state.lane137 & ~state.lane96;
        state.lane144 = state.lane137 ^ state.lane57;
        state.lane74 = state.lane3 | state.lane144;
        state.lane131 = state.lane137 ^ state.lane131;
        state.lane126 = state.lane131 ^ state.lane126;
        state.lane131 = state.lane96 & state.lane41;
        state.lane99 = state.lane3 | state.lane131;
        state.lane100 = state.lane131 ^ state.lane57;
        state.lane100 = state.lane100 ^ state.lane3;
        // lane96 AND NOT lane131 equals lane96 AND NOT lane41, because lane131 is lane96 AND
        // lane41.
        state.lane138 = state.lane96 & ~state.lane131;
        state.lane139 = state.lane138 ^ state.lane139;
        state.lane72 = state.lane138 ^ state.lane72;
        state.lane72 = state.lane3 | state.lane72;
        state.lane72 = state.lane57 ^ state.lane72;
        state.lane150 = state.lane138 ^ state.lane150;
        state.lane138 = state.lane3 & ~state.lane150;
        state.lane106 = state.lane41 ^ state.lane96;
        state.lane163 = state.lane106 ^ state.lane163;
        state.lane163 = state.lane3 | state.lane163;
        state.lane155 = state.lane57 & state.lane106;
        state.lane155 = state.lane131 ^ state.lane155;
        state.lane155 = state.lane155 & ~state.lane3;
        state.lane155 = state.lane150 ^ state.lane155;
        state.lane150 = state.lane57 & state.lane106;
        state.lane150 = state.lane128 ^ state.lane150;
        state.lane150 = state.lane3 & ~state.lane150;
        state.lane106 = state.lane57 & ~state.lane106;
        state.lane106 = state.lane137 ^ state.lane106;
        state.lane106 = state.lane3 | state.lane106;
        state.lane106 = state.lane147 ^ state.lane106;
        // lane96 is XORed into lane79, and through lane79 into lane163 and lane127. lane127 later
        // seeds lane72.
        state.lane79 = state.lane96 ^ state.lane79;
        state.lane163 = state.lane79 ^ state.lane163;
        state.lane127 = state.lane79 ^ state.lane127;
        state.lane124 = state.lane96 | state.lane124;
        state.lane124 = state.lane66 ^ state.lane124;
        state.lane66 = state.lane3 & ~state.lane96;
        state.lane66 = state.lane139 ^ state.lane66;
        // Lanes left over from the lane9 block are now masked by lane96. The pattern x AND NOT
        // lane96, then XOR y, passes y unchanged where lane96 is 1 and gives x XOR y where it is
        // 0.
        state.lane18 = state.lane18 & ~state.lane96;
        state.lane18 = state.lane97 ^ state.lane18;
        state.lane64 = state.lane64 & ~state.lane96;
        state.lane64 = state.lane151 ^ state.lane64;
        state.lane151 = state.lane57 & ~state.lane96;
        state.lane151 = state.lane96 ^ state.lane151;
        state.lane150 = state.lane151 ^ state.lane150;
        state.lane151 = state.lane3 | state.lane151;
        state.lane111 = state.lane111 & ~state.lane96;
        state.lane111 = state.lane116 ^ state.lane111;
        state.lane86 = state.lane96 | state.lane86;
        state.lane86 = state.lane143 ^ state.lane86;
        // lane143, lane59 and lane75 are built from lane30 with lane75, lane59, lane108 and
        // lane160, under the lane38 and lane6 switches. lane71 receives one partial value on the
        // way.
        state.lane143 = state.lane75 & ~state.lane30;
        state.lane143 = state.lane59 ^ state.lane143;
        state.lane59 = state.lane143 & state.lane38;
        state.lane71 = state.lane143 ^ state.lane71;
        state.lane143 = state.lane108 & ~state.lane30;
        state.lane143 = state.lane160 ^ state.lane143;
        state.lane59 = state.lane143 ^ state.lane59;
        state.lane59 = state.lane6 | state.lane59;
        state.lane75 = state.lane75 & ~state.lane30;
        state.lane75 = state.lane108 ^ state.lane75;
        state.lane75 = state.lane75 & state.lane38;
        // lane160 is reused as lane30 XOR lane62 after its earlier value fed lane69 and lane143.
        // It is XORed into lane162 and lane87, which then complete lane141 and lane114.
        state.lane160 = state.lane30 ^ state.lane62;
        state.lane162 = state.lane160 ^ state.lane162;
        state.lane141 = state.lane162 ^ state.lane141;
        state.lane87 = state.lane160 ^ state.lane87;
        state.lane114 = state.lane87 ^ state.lane114;
        // lane46 chooses the term that goes into lane11. Where lane46 is 0, lane114 becomes
        // lane67. Where it is 1, lane114 becomes lane67 XOR NOT the previous lane114. lane11 is
        // next read when lane160 is masked in the lane35 block.
        state.lane114 = state.lane46 & ~state.lane114;
        state.lane114 = state.lane67 ^ state.lane114;
        state.lane11 = state.lane114 ^ state.lane11;
        // lane30 OR lane60 is formed twice. The first copy is XORed with lane92, and the resulting
        // lane114 updates lane69 and lane75. The second copy is XORed with lane22 and passed
        // through NOT lane38, lane6 and lane14 on its way to lane55.
        state.lane114 = state.lane30 | state.lane60;
        state.lane114 = state.lane92 ^ state.lane114;
        state.lane69 = state.lane114 ^ state.lane69;
        state.lane75 = state.lane114 ^ state.lane75;
        state.lane59 = state.lane75 ^ state.lane59;
        state.lane75 = state.lane30 | state.lane60;
        state.lane75 = state.lane22 ^ state.lane75;
        state.lane75 = state.lane75 & ~state.lane38;
        state.lane75 = state.lane6 | state.lane75;
        state.lane75 = state.lane69 ^ state.lane75;
        state.lane75 = state.lane14 & ~state.lane75;
        // lane69 is rebuilt again. With lane94 and lane78, it gives the value XORed into lane29,
        // and lane29 then drives the lane45 and lane37 block.
        state.lane69 = state.lane30 | state.lane108;
        state.lane69 = state.lane38 & state.lane69;
        state.lane69 = state.lane143 ^ state.lane69;
        state.lane94 = state.lane69 ^ state.lane94;
        state.lane78 = state.lane94 ^ state.lane78;
        state.lane29 = state.lane78 ^ state.lane29;
        // lane78 becomes lane45 XOR lane29, using the lane45 set near the start of the step.
        state.lane78 = state.lane45 ^ state.lane29;
        state.lane95 = state.lane29 | state.lane95;
        state.lane95 = state.lane73 ^ state.lane95;
        // lane95 is split by lane121 into two disjoint parts. lane73 keeps bits of lane95 where
        // lane121 is 0, and the new lane95 keeps bits of lane121 where lane95 was 0. For a bit
        // with lane95=1 and lane121=0, only lane73 is 1. Each part is XORed with lane113 and then
        // sent to lane34 or lane149.
        state.lane73 = state.lane95 & ~state.lane121;
        state.lane95 = state.lane121 & ~state.lane95;
        state.lane113 = state.lane113 & ~state.lane29;
        state.lane113 = state.lane110 ^ state.lane113;
        state.lane73 = state.lane113 ^ state.lane73;
        state.lane34 = state.lane73 ^ state.lane34;
        state.lane95 = state.lane113 ^ state.lane95;
        state.lane149 = state.lane95 ^ state.lane149;
        // The same split is applied to lane145 against lane121. After an XOR with the shared
        // lane107 term, the two halves end up in lane62 and lane52. lane62 is updated here, after
        // every read of it in the lane30 block.
        state.lane145 = state.lane145 & ~state.lane29;
        state.lane145 = state.lane85 ^ state.lane145;
        state.lane85 = state.lane145 & ~state.lane121;
        state.lane145 = state.lane121 & ~state.lane145;
        // lane45 and lane29 are expanded into minterms. lane95 and lane143 both hold lane45 AND
        // NOT lane29; lane110 is lane45 AND lane29; lane94 and lane145 both hold lane29 AND NOT
        // lane45. lane113 and lane73 both get lane95 AND NOT lane37, and lane53 is later combined
        // with all of these.
        state.lane95 = state.lane45 & ~state.lane29;
        state.lane113 = state.lane95 & ~state.lane37;
        state.lane73 = state.lane95 & ~state.lane37;
        state.lane110 = state.lane45 & state.lane29;
        state.lane94 = state.lane29 & ~state.lane110;
        state.lane69 = state.lane37 | state.lane94;
        state.lane143 = state.lane29 | state.lane45;
        state.lane143 = state.lane143 & ~state.lane29;
        state.lane107 = state.lane29 | state.lane107;
        state.lane107 = state.lane120 ^ state.lane107;
        state.lane85 = state.lane107 ^ state.lane85;
        state.lane62 = state.lane85 ^ state.lane62;
        state.lane145 = state.lane107 ^ state.lane145;
        state.lane52 = state.lane145 ^ state.lane52;
        state.lane145 = state.lane29 & ~state.lane45;
        // lane30 is XORed into lane122. A chain through lane68, using lane38, lane152 and lane46,
        // then builds the value XORed into lane61, which drives the next block.
        state.lane122 = state.lane30 ^ state.lane122;
        state.lane68 = state.lane122 ^ state.lane68;
        state.lane68 = state.lane68 & ~state.lane38;
        state.lane68 = state.lane152 ^ state.lane68;
        state.lane68 = state.lane46 & state.lane68;
        state.lane68 = state.lane141 ^ state.lane68;
        state.lane61 = state.lane68 ^ state.lane61;
        // The new lane61 is combined with lane15, lane23, lane31, lane7 and lane39 into partial
        // products. Lanes such as lane107, lane139 and lane152 are reassigned repeatedly, so each
        // read takes the value from the assignment just above it.
        state.lane68 = state.lane31 | state.lane61;
        state.lane141 = state.lane15 & ~state.lane61;
        state.lane152 = state.lane15 & ~state.lane61;
        state.lane122 = state.lane15 & state.lane61;
        state.lane122 = state.lane31 & ~state.lane122;
        state.lane133 = state.lane61 ^ state.lane133;
        // lane107 is lane61 AND NOT lane23, and lane120 is lane61 AND NOT lane107, which equals
        // lane61 AND lane23. With lane61=1 and lane23=1, lane107 is 0 and lane120 is 1.
        state.lane107 = state.lane61 & ~state.lane23;
        state.lane85 = state.lane15 & state.lane107;
        state.lane120 = state.lane61 & ~state.lane107;
        state.lane114 = state.lane31 & ~state.lane120;
        state.lane92 = state.lane15 & ~state.lane107;
        state.lane92 = state.lane107 ^ state.lane92;
        state.lane67 = state.lane61 & state.lane23;
        state.lane87 = state.lane67 ^ state.lane15;
        state.lane68 = state.lane87 ^ state.lane68;
        state.lane87 = state.lane87 & state.lane31;
        state.lane160 = state.lane15 & state.lane61;
        state.lane162 = state.lane15 & ~state.lane61;
        state.lane162 = state.lane162 & state.lane31;
        state.lane162 = state.lane140 ^ state.lane162;
        state.lane162 = state.lane7 & ~state.lane162;
        state.lane140 = state.lane15 & ~state.lane61;
        state.lane140 = state.lane107 ^ state.lane140;
        state.lane107 = state.lane15 & state.lane61;
        state.lane107 = state.lane67 ^ state.lane107;
        state.lane116 = state.lane107 & state.lane31;
        state.lane97 = state.lane107 & ~state.lane31;
        state.lane97 = state.lane107 ^ state.lane97;
        state.lane97 = state.lane7 & state.lane97;
        state.lane97 = state.lane39 | state.lane97;
        state.lane107 = state.lane15 & state.lane61;
        state.lane139 = state.lane15 & ~state.lane61;
        state.lane139 = state.lane67 ^ state.lane139;
        state.lane139 = state.lane139 & state.lane31;
        state.lane139 = state.lane133 ^ state.lane139;
        state.lane139 = state.lane7 & state.lane139;
        // lane133 becomes lane23 XOR lane61. Its previous value, lane61 XOR the entry lane133, was
        // already consumed into lane139.
        state.lane133 = state.lane23 ^ state.lane61;
        state.lane107 = state.lane133 ^ state.lane107;
        state.lane107 = state.lane107 & ~state.lane31;
        state.lane107 = state.lane140 ^ state.lane107;
        state.lane67 = state.lane15 & ~state.lane133;
        state.lane67 = state.lane67 & state.lane31;
        state.lane141 = state.lane133 ^ state.lane141;
        state.lane116 = state.lane141 ^ state.lane116;
        state.lane116 = state.lane7 & state.lane116;
        state.lane116 = state.lane68 ^ state.lane116;
        state.lane87 = state.lane133 ^ state.lane87;
        state.lane136 = state.lane87 ^ state.lane136;
        state.lane87 = state.lane61 & ~state.lane110;
        state.lane133 = state.lane23 & ~state.lane61;
        state.lane68 = state.lane31 & ~state.lane133;
        state.lane68 = state.lane140 ^ state.lane68;
        state.lane68 = state.lane7 & state.lane68;
        state.lane152 = state.lane133 ^ state.lane152;
        state.lane140 = state.lane31 & ~state.lane152;
        state.lane140 = state.lane120 ^ state.lane140;
        state.lane68 = state.lane140 ^ state.lane68;
        // lane39 chooses what goes into lane50. Where its bit is 1, the AND-NOT zeroes lane68, so
        // lane116 passes unchanged into lane50. Where it is 0, lane68 is XORed in first.
        state.lane68 = state.lane68 & ~state.lane39;
        state.lane68 = state.lane116 ^ state.lane68;
        state.lane50 = state.lane68 ^ state.lane50;
        state.lane152 = state.lane31 & ~state.lane152;
        state.lane152 = state.lane92 ^ state.lane152;
        state.lane162 = state.lane152 ^ state.lane162;
        state.lane152 = state.lane133 | state.lane61;
        state.lane160 = state.lane152 ^ state.lane160;
        state.lane122 = state.lane160 ^ state.lane122;
        state.lane122 = state.lane7 & state.lane122;
        state.lane122 = state.lane114 ^ state.lane122;
        // The OR with lane39 forces bits to 1 where lane39 is set. The XORs with lane136 and
        // lane28 then give lane122, which is later combined with lane60 and lane6.
        state.lane122 = state.lane122 | state.lane39;
        state.lane122 = state.lane136 ^ state.lane122;
        state.lane122 = state.lane122 ^ state.lane28;
        state.lane85 = state.lane152 ^ state.lane85;
        state.lane67 = state.lane85 ^ state.lane67;
        state.lane139 = state.lane67 ^ state.lane139;
        state.lane139 = state.lane139 & ~state.lane39;
        state.lane139 = state.lane162 ^ state.lane139;
        // lane54 is updated here. The earlier lane30 and lane0 block used its entry value, while
        // the lane0 block further down reads this new one.
        state.lane54 = state.lane139 ^ state.lane54;
        state.lane139 = state.lane15 & state.lane133;
        state.lane139 = state.lane133 ^ state.lane139;
        state.lane139 = state.lane7 & ~state.lane139;
        state.lane139 = state.lane107 ^ state.lane139;
        state.lane97 = state.lane139 ^ state.lane97;
        // lane32 receives the final value of this block. It is read next alongside lane16 and
        // lane0.
        state.lane32 = state.lane97 ^ state.lane32;
        // lane108 is passed through lane30, lane60, lane38, lane6 and lane71, then XORed into
        // lane75 and on into lane55. The new lane55 immediately clears bits of lane48 and sets
        // lane91 to lane55 AND NOT its old value.
        state.lane108 = state.lane108 & ~state.lane30;
        state.lane108 = state.lane60 ^ state.lane108;
        state.lane108 = state.lane108 & state.lane38;
        state.lane108 = state.lane6 | state.lane108;
        state.lane108 = state.lane71 ^ state.lane108;
        state.lane75 = state.lane108 ^ state.lane75;
        state.lane55 = state.lane75 ^ state.lane55;
        state.lane48 = state.lane48 & ~state.lane55;
        state.lane91 = state.lane55 & ~state.lane91;
        // lane75 is reused as lane38 AND NOT (lane30 OR lane60), which is nonzero only where
        // lane38=1 and both lane30 and lane60 are 0. It completes lane65, which is then XORed into
        // lane51 and on into lane142.
        state.lane75 = state.lane30 | state.lane60;
        state.lane75 = state.lane38 & ~state.lane75;
        state.lane65 = state.lane75 ^ state.lane65;
        state.lane65 = state.lane14 & state.lane65;
        state.lane65 = state.lane59 ^ state.lane65;
        state.lane51 = state.lane65 ^ state.lane51;
        state.lane142 = state.lane51 ^ state.lane142;
        // lane51 is expanded with lane5, lane27 and lane121. lane75 is lane51 AND NOT lane5,
        // lane162 is lane51 AND lane5, and lane67 is lane5 XOR lane51. lane139 is lane51 AND NOT
        // lane75, which equals lane51 AND lane5. Results leave through lane76, lane161, lane71,
        // lane130, lane59, lane152, lane139 and lane108.
        state.lane65 = state.lane5 | state.lane51;
        state.lane59 = state.lane27 | state.lane65;
        state.lane59 = state.lane121 | state.lane59;
        state.lane65 = state.lane27 | state.lane65;
        state.lane75 = state.lane51 & ~state.lane5;
        state.lane108 = state.lane75 & ~state.lane27;
        state.lane71 = state.lane75 & ~state.lane121;
        state.lane97 = state.lane75 ^ state.lane27;
        state.lane97 = state.lane97 ^ state.lane121;
        state.lane139 = state.lane51 & ~state.lane75;
        state.lane107 = state.lane121 | state.lane139;
        state.lane107 = state.lane51 ^ state.lane107;
        state.lane133 = state.lane139 ^ state.lane27;
        state.lane133 = state.lane133 & ~state.lane121;
        state.lane133 = state.lane157 ^ state.lane133;
        state.lane65 = state.lane139 ^ state.lane65;
        state.lane65 = state.lane65 & ~state.lane121;
        state.lane65 = state.lane51 ^ state.lane65;
        state.lane139 = state.lane75 & ~state.lane27;
        state.lane157 = state.lane27 | state.lane75;
        state.lane76 = state.lane157 ^ state.lane76;
        state.lane157 = state.lane51 & ~state.lane27;
        state.lane162 = state.lane51 & state.lane5;
        state.lane67 = state.lane5 ^ state.lane51;
        state.lane85 = state.lane67 & ~state.lane27;
        state.lane85 = state.lane162 ^ state.lane85;
        state.lane161 = state.lane85 ^ state.lane161;
        state.lane85 = state.lane67 & ~state.lane27;
        state.lane85 = state.lane75 ^ state.lane85;
        state.lane157 = state.lane67 ^ state.lane157;
        state.lane157 = state.lane121 | state.lane157;
        // lane75 is reassigned to lane5 AND NOT lane51, the other one-sided minterm. It must
        // follow every read of the previous value.
        state.lane75 = state.lane5 & ~state.lane51;
        state.lane162 = state.lane27 | state.lane75;
        state.lane162 = state.lane67 ^ state.lane162;
        state.lane157 = state.lane162 ^ state.lane157;
        state.lane162 = state.lane27 | state.lane75;
        state.lane162 = state.lane5 ^ state.lane162;
        state.lane152 = state.lane121 | state.lane162;
        state.lane71 = state.lane162 ^ state.lane71;
        // lane162 becomes lane75 OR lane51, which equals lane5 OR lane51. Each of the next three
        // groups recomputes lane162 AND NOT lane27 into lane136, because lane136 is overwritten
        // between uses.
        state.lane162 = state.lane75 | state.lane51;
        state.lane136 = state.lane162 & ~state.lane27;
        state.lane130 = state.lane136 ^ state.lane130;
        state.lane59 = state.lane136 ^ state.lane59;
        state.lane136 = state.lane162 & ~state.lane27;
        state.lane136 = state.lane51 ^ state.lane136;
        state.lane152 = state.lane136 ^ state.lane152;
        state.lane136 = state.lane162 & ~state.lane27;
        state.lane136 = state.lane67 ^ state.lane136;
        state.lane136 = state.lane121 | state.lane136;
        state.lane139 = state.lane162 ^ state.lane139;
        state.lane136 = state.lane139 ^ state.lane136;
        state.lane139 = state.lane75 & ~state.lane27;
        state.lane139 = state.lane67 ^ state.lane139;
        state.lane139 = state.lane121 | state.lane139;
        state.lane139 = state.lane142 ^ state.lane139;
        state.lane108 = state.lane75 ^ state.lane108;
        state.lane108 = state.lane108 ^ state.lane121;
        // A separate chain runs from lane17, lane1, lane25, lane33, lane80, lane63 and lane103 and
        // is XORed into lane12. lane33 is read here still at its entry value.
        state.lane1 = state.lane17 & ~state.lane1;
        state.lane25 = state.lane1 & ~state.lane25;
        state.lane25 = state.lane33 & ~state.lane25;
        state.lane80 = state.lane25 ^ state.lane80;
        state.lane80 = state.lane80 | state.lane63;
        state.lane80 = state.lane103 ^ state.lane80;
        state.lane12 = state.lane80 ^ state.lane12;
        // lane12 is expanded with lane4, lane101, lane112, lane146, lane20, lane98, lane104 and
        // lane129. lane36 and lane28 serve as masks, and lane58 serves as a select. lane4 still
        // holds its entry value here and is replaced only later.
        state.lane80 = state.lane12 & ~state.lane101;
        state.lane80 = state.lane80 & ~state.lane36;
        state.lane103 = state.lane12 & state.lane4;
        state.lane103 = state.lane20 ^ state.lane103;
        state.lane25 = state.lane4 ^ state.lane12;
        state.lane33 = state.lane12 & ~state.lane112;
        state.lane33 = state.lane112 ^ state.lane33;
        state.lane33 = state.lane33 | state.lane36;
        state.lane1 = state.lane12 & state.lane4;
        state.lane1 = state.lane70 ^ state.lane1;
        state.lane70 = state.lane12 & ~state.lane146;
        state.lane70 = state.lane112 ^ state.lane70;
        state.lane17 = state.lane70 | state.lane36;
        state.lane17 = state.lane25 ^ state.lane17;
        state.lane70 = state.lane70 | state.lane36;
        state.lane70 = state.lane1 ^ state.lane70;
        state.lane70 = state.lane28 | state.lane70;
        state.lane1 = state.lane12 & ~state.lane20;
        state.lane1 = state.lane98 ^ state.lane1;
        state.lane33 = state.lane1 ^ state.lane33;
        state.lane104 = state.lane12 & state.lane104;
        state.lane104 = state.lane36 | state.lane104;
        state.lane1 = state.lane12 & ~state.lane4;
        state.lane1 = state.lane146 ^ state.lane1;
        state.lane104 = state.lane1 ^ state.lane104;
        state.lane70 = state.lane104 ^ state.lane70;
        state.lane129 = state.lane12 & ~state.lane129;
        state.lane129 = state.lane101 ^ state.lane129;
        state.lane80 = state.lane129 ^ state.lane80;
        state.lane129 = state.lane12 & ~state.lane146;
        state.lane129 = state.lane129 & ~state.lane36;
        state.lane129 = state.lane103 ^ state.lane129;
        state.lane129 = state.lane129 & ~state.lane28;
        state.lane129 = state.lane17 ^ state.lane129;
        state.lane146 = state.lane12 & state.lane146;
        state.lane146 = state.lane112 ^ state.lane146;
        state.lane77 = state.lane146 ^ state.lane77;
        state.lane77 = state.lane28 | state.lane77;
        state.lane77 = state.lane33 ^ state.lane77;
        // lane58 chooses what goes into lane63. Where lane58 is 0, lane33 is lane70 unchanged.
        // Where it is 1, lane33 is lane70 XOR NOT lane77.
        state.lane33 = state.lane58 & ~state.lane77;
        state.lane33 = state.lane70 ^ state.lane33;
        state.lane63 = state.lane33 ^ state.lane63;
        // lane63, lane31 and lane39 form the next set of terms, with lane55 as a mask and lane47
        // as a select. lane33 is reassigned here to lane31 AND NOT lane63.
        state.lane33 = state.lane31 & ~state.lane63;
        state.lane112 = state.lane39 & ~state.lane33;
        state.lane17 = state.lane33 ^ state.lane39;
        state.lane17 = state.lane17 & ~state.lane55;
        state.lane103 = state.lane39 & state.lane33;
        state.lane103 = state.lane103 & ~state.lane55;
        state.lane103 = state.lane33 ^ state.lane103;
        // lane31 AND NOT lane33 reduces to lane31 AND lane63, because lane33 is lane31 AND NOT
        // lane63.
        state.lane101 = state.lane31 & ~state.lane33;
        state.lane104 = state.lane39 & ~state.lane101;
        state.lane104 = state.lane101 ^ state.lane104;
        state.lane101 = state.lane39 & ~state.lane101;
        state.lane101 = state.lane55 | state.lane101;
        state.lane1 = state.lane39 & ~state.lane33;
        state.lane98 = state.lane63 ^ state.lane31;
        state.lane25 = state.lane39 & state.lane98;
        state.lane25 = state.lane33 ^ state.lane25;
        state.lane142 = state.lane39 & state.lane98;
        state.lane67 = state.lane98 ^ state.lane39;
        state.lane67 = state.lane67 & ~state.lane55;
        state.lane112 = state.lane98 ^ state.lane112;
        state.lane101 = state.lane112 ^ state.lane101;
        state.lane98 = state.lane39 & ~state.lane98;
        state.lane98 = state.lane33 ^ state.lane98;
        state.lane48 = state.lane98 ^ state.lane48;
        state.lane48 = state.lane47 & ~state.lane48;
        state.lane98 = state.lane63 & state.lane31;
        state.lane98 = state.lane39 & state.lane98;
        state.lane98 = state.lane31 ^ state.lane98;
        state.lane98 = state.lane55 | state.lane98;
        state.lane33 = state.lane39 & ~state.lane63;
        state.lane98 = state.lane33 ^ state.lane98;
        // Three pending results are finished with lane63 and sent out: lane124 into lane12,
        // lane164 into lane30, and lane111 into lane26. lane30 changes here, so every later read
        // of lane30 sees the new value.
        state.lane124 = state.lane63 & ~state.lane124;
        state.lane124 = state.lane64 ^ state.lane124;
        state.lane12 = state.lane124 ^ state.lane12;
        state.lane164 = state.lane164 & ~state.lane63;
        state.lane164 = state.lane86 ^ state.lane164;
        state.lane30 = state.lane164 ^ state.lane30;
        state.lane164 = state.lane63 | state.lane31;
        state.lane118 = state.lane164 ^ state.lane118;
        // lane55 and lane47 mask lane118 and lane164 into lane124 and lane64. lane118 is also ORed
        // with lane55 for later use with lane91.
        state.lane124 = state.lane55 & ~state.lane118;
        state.lane124 = state.lane104 ^ state.lane124;
        state.lane124 = state.lane47 & ~state.lane124;
        state.lane118 = state.lane55 | state.lane118;
        state.lane64 = state.lane55 & ~state.lane164;
        state.lane64 = state.lane112 ^ state.lane64;
        state.lane64 = state.lane47 & state.lane64;
        state.lane112 = state.lane39 & state.lane63;
        state.lane111 = state.lane63 & ~state.lane111;
        state.lane111 = state.lane86 ^ state.lane111;
        state.lane26 = state.lane111 ^ state.lane26;
        // lane26 is expanded with lane34. lane86 is their XOR and lane33 their AND; lane162 is
        // lane34 AND NOT lane26 and lane160 is lane26 AND NOT lane34. Both lane114 (via lane26 OR
        // lane162) and lane92 hold lane26 OR lane34. These are next used with lane2 and lane105.
        state.lane111 = state.lane50 & state.lane26;
        state.lane86 = state.lane34 ^ state.lane26;
        state.lane33 = state.lane34 & state.lane26;
        state.lane162 = state.lane34 & ~state.lane26;
        state.lane114 = state.lane26 | state.lane162;
        state.lane160 = state.lane26 & ~state.lane34;
        state.lane92 = state.lane26 | state.lane34;
        state.lane68 = state.lane39 & ~state.lane63;
        state.lane68 = state.lane63 ^ state.lane68;
        state.lane116 = state.lane68 & ~state.lane55;
        state.lane158 = state.lane63 & state.lane158;
        state.lane158 = state.lane18 ^ state.lane158;
        state.lane40 = state.lane158 ^ state.lane40;
        // lane63 is XORed into lane123 and from there into lane91 and lane67. lane47 then decides
        // the outcome: where lane47 is 0, lane67 ends as lane91; where it is 1, it ends as lane91
        // XOR the lane123 term.
        state.lane123 = state.lane63 ^ state.lane123;
        state.lane91 = state.lane123 ^ state.lane91;
        state.lane67 = state.lane123 ^ state.lane67;
        state.lane67 = state.lane47 & state.lane67;
        state.lane67 = state.lane91 ^ state.lane67;
        state.lane91 = state.lane63 & ~state.lane31;
        state.lane142 = state.lane91 ^ state.lane142;
        state.lane17 = state.lane142 ^ state.lane17;
        state.lane48 = state.lane17 ^ state.lane48;
        state.lane125 = state.lane91 ^ state.lane125;
        state.lane125 = state.lane125 & ~state.lane55;
        state.lane125 = state.lane25 ^ state.lane125;
        state.lane125 = state.lane47 & state.lane125;
        state.lane125 = state.lane103 ^ state.lane125;
        // Where lane89 is 1, the bit XORed into lane8 is NOT lane112. Where it is 0, it is lane125
        // XOR lane112.
        state.lane125 = state.lane89 | state.lane125;
        state.lane112 = state.lane91 ^ state.lane112;
        state.lane112 = state.lane47 & ~state.lane112;
        state.lane112 = state.lane101 ^ state.lane112;
        state.lane125 = state.lane112 ^ state.lane125;
        state.lane8 = state.lane125 ^ state.lane8;
        state.lane125 = state.lane39 & state.lane91;
        state.lane125 = state.lane91 ^ state.lane125;
        state.lane125 = state.lane125 & ~state.lane55;
        state.lane125 = state.lane164 ^ state.lane125;
        state.lane124 = state.lane125 ^ state.lane124;
        // After the AND-NOT with lane89 and the XORs with lane48 and lane58, a bit where lane89 is
        // 1 leaves lane124 equal to lane48 XOR lane58.
        state.lane124 = state.lane124 & ~state.lane89;
        state.lane124 = state.lane48 ^ state.lane124;
        state.lane124 = state.lane124 ^ state.lane58;
        state.lane1 = state.lane91 ^ state.lane1;
        state.lane116 = state.lane1 ^ state.lane116;
        state.lane64 = state.lane116 ^ state.lane64;
        state.lane91 = state.lane31 | state.lane91;
        state.lane116 = state.lane91 ^ state.lane39;
        state.lane116 = state.lane116 & ~state.lane55;
        state.lane116 = state.lane68 ^ state.lane116;
        state.lane116 = state.lane47 & ~state.lane116;
        state.lane116 = state.lane98 ^ state.lane116;
        state.lane116 = state.lane89 | state.lane116;
        state.lane116 = state.lane67 ^ state.lane116;
        // lane116 is XORed into lane60, so lane60 changes here. The next lines expand the new
        // lane60 against the already updated lane30. lane116 becomes lane30 AND NOT lane60, via
        // (lane30 OR lane60) XOR lane60. lane67, lane68 and lane48 become lane60 AND NOT lane30,
        // and lane1 becomes lane30 OR lane60.
        state.lane60 = state.lane116 ^ state.lane60;
        state.lane116 = state.lane30 | state.lane60;
        state.lane116 = state.lane60 ^ state.lane116;
        state.lane67 = state.lane60 & ~state.lane30;
        state.lane98 = state.lane60 & ~state.lane122;
        state.lane68 = state.lane60 & ~state.lane30;
        state.lane1 = state.lane30 | state.lane60;
        state.lane48 = state.lane60 & ~state.lane30;
        state.lane91 = state.lane39 & state.lane91;
        state.lane91 = state.lane164 ^ state.lane91;
        state.lane118 = state.lane91 ^ state.lane118;
        state.lane118 = state.lane47 & state.lane118;
        state.lane91 = state.lane55 | state.lane91;
        state.lane91 = state.lane104 ^ state.lane91;
        state.lane118 = state.lane91 ^ state.lane118;
        state.lane118 = state.lane118 & ~state.lane89;
        state.lane118 = state.lane64 ^ state.lane118;
        // lane118 is finished through lane47 and lane89 and XORed into lane10. lane10 later masks
        // the lane105 products.
        state.lane10 = state.lane118 ^ state.lane10;
        // lane77, from the lane12 chain, is masked by lane58, XORed with lane70 and added into
        // lane53. The block below expands lane53 against lane29, lane45 and their minterms, with
        // lane37, lane61 and lane7 as masks.
        state.lane77 = state.lane77 & ~state.lane58;
        state.lane77 = state.lane70 ^ state.lane77;
        state.lane53 = state.lane77 ^ state.lane53;
        state.lane77 = state.lane29 ^ state.lane53;
        state.lane77 = state.lane77 & ~state.lane37;
        state.lane70 = state.lane53 & state.lane110;
        state.lane70 = state.lane70 & ~state.lane37;
        state.lane118 = state.lane53 & state.lane145;
        state.lane118 = state.lane78 ^ state.lane118;
        state.lane118 = state.lane118 & ~state.lane37;
        state.lane64 = state.lane53 & state.lane78;
        state.lane64 = state.lane78 ^ state.lane64;
        state.lane91 = state.lane53 & ~state.lane29;
        state.lane91 = state.lane91 & state.lane37;
        state.lane104 = state.lane53 & ~state.lane45;
        state.lane113 = state.lane104 ^ state.lane113;
        state.lane113 = state.lane61 & state.lane113;
        state.lane104 = state.lane53 & ~state.lane45;
        state.lane104 = state.lane94 ^ state.lane104;
        state.lane118 = state.lane104 ^ state.lane118;
        state.lane113 = state.lane118 ^ state.lane113;
        state.lane113 = state.lane113 | state.lane7;
        state.lane118 = state.lane95 ^ state.lane53;
        state.lane118 = state.lane118 ^ state.lane37;
        state.lane104 = state.lane53 & ~state.lane29;
        state.lane104 = state.lane29 ^ state.lane104;
        state.lane164 = state.lane104 & ~state.lane37;
        state.lane164 = state.lane78 ^ state.lane164;
        state.lane104 = state.lane37 | state.lane104;
        state.lane104 = state.lane53 ^ state.lane104;
        state.lane104 = state.lane61 & state.lane104;
        state.lane104 = state.lane164 ^ state.lane104;
        state.lane113 = state.lane104 ^ state.lane113;
        // lane2 receives the lane113 result. lane113, lane104 and lane125 then all start from
        // lane2 AND NOT lane149, and lane2 is also combined with lane162, lane86 and lane160 from
        // the lane26 expansion.
        state.lane2 = state.lane113 ^ state.lane2;
        state.lane113 = state.lane2 & ~state.lane149;
        state.lane104 = state.lane2 & ~state.lane149;
        state.lane164 = state.lane162 & state.lane2;
        state.lane164 = state.lane10 | state.lane164;
        state.lane125 = state.lane2 & ~state.lane149;
        // lane2 XOR (lane2 AND NOT lane149) equals lane2 AND lane149. For lane2=1 and lane149=1
        // this gives 1 XOR 0 = 1.
        state.lane125 = state.lane2 ^ state.lane125;
        state.lane112 = state.lane86 & ~state.lane2;
        state.lane101 = state.lane2 & ~state.lane160;
        state.lane101 = state.lane101 & ~state.lane10;
        state.lane103 = state.lane53 & ~state.lane29;
        state.lane103 = state.lane110 ^ state.lane103;
        state.lane73 = state.lane103 ^ state.lane73;
        state.lane73 = state.lane61 & state.lane73;
        state.lane103 = state.lane53 & state.lane110;
        state.lane103 = state.lane78 ^ state.lane103;
        state.lane25 = state.lane53 & state.lane45;
        state.lane91 = state.lane25 ^ state.lane91;
        state.lane91 = state.lane61 & state.lane91;
        state.lane91 = state.lane70 ^ state.lane91;
        state.lane91 = state.lane7 | state.lane91;
        state.lane25 = state.lane37 | state.lane25;
        state.lane25 = state.lane64 ^ state.lane25;
        state.lane73 = state.lane25 ^ state.lane73;
        state.lane95 = state.lane53 & state.lane95;
        state.lane95 = state.lane29 ^ state.lane95;
        state.lane69 = state.lane95 ^ state.lane69;
        state.lane69 = state.lane61 & ~state.lane69;
        state.lane145 = state.lane145 ^ state.lane53;
        state.lane95 = state.lane53 & ~state.lane110;
        state.lane95 = state.lane143 ^ state.lane95;
        state.lane95 = state.lane37 & ~state.lane95;
        state.lane95 = state.lane103 ^ state.lane95;
        state.lane87 = state.lane95 ^ state.lane87;
        state.lane91 = state.lane87 ^ state.lane91;
        // lane91's result is XORed into lane4, replacing the entry value that the lane12 block
        // used.
        state.lane4 = state.lane91 ^ state.lane4;
        state.lane91 = state.lane12 & state.lane4;
        state.lane87 = state.lane4 & state.lane26;
        state.lane95 = state.lane50 & state.lane87;
        state.lane111 = state.lane87 ^ state.lane111;
        // lane4 and lane26 are expanded with lane50. lane143 is lane4 AND NOT lane26, and lane25
        // is lane4 AND NOT lane143, which equals lane4 AND lane26. For lane4=1 and lane26=0,
        // lane143=1 and lane25=0; for lane4=1 and lane26=1, lane143=0 and lane25=1.
        state.lane143 = state.lane4 & ~state.lane26;
        state.lane25 = state.lane4 & ~state.lane143;
        state.lane64 = state.lane50 & ~state.lane25;
        state.lane70 = state.lane50 & ~state.lane143;
        // lane17, lane142, lane123 and lane158 all take lane50 AND lane143. lane123, lane158 and
        // lane142 then receive different terms.
        state.lane17 = state.lane50 & state.lane143;
        state.lane142 = state.lane50 & state.lane143;
        state.lane123 = state.lane50 & state.lane143;
        state.lane123 = state.lane26 ^ state.lane123;
        state.lane95 = state.lane143 ^ state.lane95;
        state.lane158 = state.lane50 & state.lane143;
        state.lane143 = state.lane50 & ~state.lane143;
        state.lane143 = state.lane26 ^ state.lane143;
        // (lane50 AND NOT lane4) XOR lane4 equals lane50 OR lane4. lane140 is lane26 XOR lane4.
        state.lane18 = state.lane50 & ~state.lane4;
        state.lane18 = state.lane4 ^ state.lane18;
        state.lane140 = state.lane26 ^ state.lane4;
        state.lane70 = state.lane140 ^ state.lane70;
        state.lane120 = state.lane50 & ~state.lane140;
        state.lane120 = state.lane87 ^ state.lane120;
        state.lane87 = state.lane50 & state.lane140;
        state.lane87 = state.lane25 ^ state.lane87;
        state.lane25 = state.lane26 | state.lane4;
        state.lane158 = state.lane25 ^ state.lane158;
        state.lane64 = state.lane25 ^ state.lane64;
        state.lane141 = state.lane50 & ~state.lane4;
        state.lane141 = state.lane140 ^ state.lane141;
        state.lane79 = state.lane50 & ~state.lane4;
        state.lane79 = state.lane25 ^ state.lane79;
        state.lane25 = state.lane26 & ~state.lane4;
        state.lane147 = state.lane50 & state.lane25;
        state.lane142 = state.lane25 ^ state.lane142;
        state.lane137 = state.lane25 | state.lane4;
        state.lane128 = state.lane50 & state.lane137;
        state.lane128 = state.lane140 ^ state.lane128;
        state.lane131 = state.lane50 & state.lane137;
        state.lane131 = state.lane26 ^ state.lane131;
        state.lane154 = state.lane53 & ~state.lane94;
        state.lane154 = state.lane78 ^ state.lane154;
        state.lane154 = state.lane37 | state.lane154;
        state.lane154 = state.lane103 ^ state.lane154;
        state.lane69 = state.lane154 ^ state.lane69;
        state.lane69 = state.lane69 & ~state.lane7;
        state.lane69 = state.lane73 ^ state.lane69;
        // lane16 receives the result and is expanded with lane32. lane69 is (lane16 AND NOT
        // lane32) XOR lane32, which is lane16 OR lane32. lane73 is lane16 AND NOT lane32, lane154
        // is their XOR, and lane103 is their AND. lane0 later masks lane73 and lane154.
        state.lane16 = state.lane69 ^ state.lane16;
        state.lane69 = state.lane16 & ~state.lane32;
        state.lane69 = state.lane32 ^ state.lane69;
        state.lane73 = state.lane16 & ~state.lane32;
        state.lane154 = state.lane32 ^ state.lane16;
        state.lane103 = state.lane16 & state.lane32;
        // lane94 is reused after its lane29 AND NOT lane45 value was consumed by lane104 and
        // lane154. The new value is carried through lane77, lane61, lane45 and lane7 into lane22.
        state.lane94 = state.lane53 & ~state.lane94;
        state.lane94 = state.lane110 ^ state.lane94;
        state.lane77 = state.lane94 ^ state.lane77;
        state.lane94 = state.lane61 & ~state.lane77;
        state.lane94 = state.lane118 ^ state.lane94;
        state.lane77 = state.lane61 & state.lane77;
        state.lane118 = state.lane45 ^ state.lane53;
        state.lane118 = state.lane118 & ~state.lane37;
        state.lane118 = state.lane145 ^ state.lane118;
        state.lane77 = state.lane118 ^ state.lane77;
        state.lane77 = state.lane77 & ~state.lane7;
        state.lane77 = state.lane94 ^ state.lane77;
        state.lane22 = state.lane77 ^ state.lane22;
        // The new lane22 is expanded with lane60 and lane30, both of which were updated earlier.
        // lane94 is (lane60 OR lane22) AND NOT lane60, which is lane22 AND NOT lane60, and it is
        // then ORed with lane30.
        state.lane77 = state.lane60 | state.lane22;
        state.lane48 = state.lane77 ^ state.lane48;
        state.lane94 = state.lane77 & ~state.lane60;
        state.lane94 = state.lane30 | state.lane94;
        state.lane118 = state.lane22 & state.lane60;
        state.lane145 = state.lane30 | state.lane118;
        state.lane145 = state.lane77 ^ state.lane145;
        state.lane110 = state.lane30 | state.lane118;
        // lane60 AND NOT lane118 equals lane60 AND NOT lane22, because lane118 is lane22 AND
        // lane60.
        state.lane78 = state.lane60 & ~state.lane118;
        state.lane132 = state.lane78 ^ state.lane30;
        state.lane68 = state.lane22 ^ state.lane68;
        state.lane82 = state.lane22 ^ state.lane60;
        state.lane81 = state.lane30 | state.lane82;
        state.lane81 = state.lane118 ^ state.lane81;
        state.lane102 = state.lane82 & ~state.lane30;
        state.lane102 = state.lane77 ^ state.lane102;
        // lane77 is reused for lane22 AND NOT lane60 only after its OR form has fed lane48,
        // lane94, lane145 and lane102.
        state.lane77 = state.lane22 & ~state.lane60;
        state.lane110 = state.lane77 ^ state.lane110;
        state.lane56 = state.lane77 & ~state.lane30;
        state.lane56 = state.lane60 ^ state.lane56;
        state.lane119 = state.lane77 & ~state.lane30;
        state.lane77 = state.lane77 & ~state.lane30;
        state.lane77 = state.lane82 ^ state.lane77;
        // lane146, lane28, lane80, lane58 and lane129 together produce lane49. lane58 is read here
        // before it is reassigned from lane88.
        state.lane88 = state.lane146 ^ state.lane88;
        state.lane88 = state.lane28 | state.lane88;
        state.lane88 = state.lane80 ^ state.lane88;
        state.lane80 = state.lane58 & ~state.lane88;
        state.lane80 = state.lane129 ^ state.lane80;
        state.lane49 = state.lane80 ^ state.lane49;
        // lane49 chooses, bit by bit, among the candidates derived from lane96. An OR with lane49
        // forces 1 where lane49 is set, and an AND-NOT with lane49 clears it. lane134 then masks
        // or forces bits before the results go into lane14, lane0, lane36 and lane105.
        state.lane138 = state.lane49 | state.lane138;
        state.lane138 = state.lane99 ^ state.lane138;
        state.lane138 = state.lane134 | state.lane138;
        state.lane72 = state.lane49 | state.lane72;
        state.lane72 = state.lane127 ^ state.lane72;
        state.lane150 = state.lane49 | state.lane150;
        state.lane150 = state.lane66 ^ state.lane150;
        state.lane150 = state.lane150 & ~state.lane134;
        state.lane144 = state.lane144 & ~state.lane49;
        state.lane144 = state.lane100 ^ state.lane144;
        state.lane74 = state.lane49 | state.lane74;
        state.lane74 = state.lane106 ^ state.lane74;
        state.lane74 = state.lane134 | state.lane74;
        state.lane74 = state.lane144 ^ state.lane74;
        state.lane14 = state.lane74 ^ state.lane14;
        state.lane74 = state.lane14 | state.lane30;
        state.lane144 = state.lane1 & ~state.lane14;
        state.lane155 = state.lane49 | state.lane155;
        state.lane155 = state.lane163 ^ state.lane155;
        state.lane138 = state.lane155 ^ state.lane138;
        // lane0 changes here. Its entry value fed the lane30 minterms above, and the lines below
        // expand the new value with lane54 (also updated), lane32, lane8 and lane30. lane155,
        // lane163, lane66, lane127 and lane99 all get lane54 AND NOT lane0, while lane106 and
        // lane100 get lane54 AND lane0.
        state.lane0 = state.lane138 ^ state.lane0;
        state.lane138 = state.lane32 & ~state.lane0;
        state.lane138 = state.lane8 & ~state.lane138;
        state.lane155 = state.lane54 & ~state.lane0;
        state.lane163 = state.lane54 & ~state.lane0;
        state.lane106 = state.lane54 & state.lane0;
        state.lane100 = state.lane54 & state.lane0;
        state.lane100 = state.lane30 & ~state.lane100;
        state.lane66 = state.lane54 & ~state.lane0;
        state.lane73 = state.lane0 & state.lane73;
        state.lane154 = state.lane154 & ~state.lane0;
        state.lane127 = state.lane54 & ~state.lane0;
        state.lane127 = state.lane127 & state.lane30;
        state.lane99 = state.lane54 & ~state.lane0;
        state.lane13 = state.lane13 & ~state.lane49;
        state.lane13 = state.lane153 ^ state.lane13;
        state.lane13 = state.lane134 | state.lane13;
        state.lane13 = state.lane72 ^ state.lane13;
        state.lane36 = state.lane13 ^ state.lane36;
        state.lane151 = state.lane151 & ~state.lane49;
        state.lane151 = state.lane126 ^ state.lane151;
        state.lane150 = state.lane151 ^ state.lane150;
        state.lane105 = state.lane150 ^ state.lane105;
        // lane105 is expanded with lane160, lane34, lane114, lane92, lane86, lane26 and lane162,
        // with lane2 and lane10 as masks. The results land in lane151, lane101, lane112, lane162,
        // lane33, lane13, lane150 and lane164, which lane135 later selects among.
        state.lane150 = state.lane105 & state.lane160;
        state.lane150 = state.lane150 & ~state.lane2;
        state.lane151 = state.lane160 ^ state.lane105;
        state.lane151 = state.lane2 | state.lane151;
        // lane126 becomes (lane105 AND lane34) XOR lane33 and is masked by NOT lane2 into lane33,
        // replacing the plain AND value lane33 held.
        state.lane126 = state.lane105 & state.lane34;
        state.lane126 = state.lane33 ^ state.lane126;
        state.lane33 = state.lane126 & ~state.lane2;
        state.lane13 = state.lane105 & state.lane114;
        state.lane13 = state.lane2 | state.lane13;
        state.lane72 = state.lane105 & ~state.lane92;
        state.lane72 = state.lane86 ^ state.lane72;
        state.lane112 = state.lane72 ^ state.lane112;
        state.lane112 = state.lane112 & ~state.lane10;
        state.lane112 = state.lane150 ^ state.lane112;
        state.lane150 = state.lane105 & ~state.lane34;
        state.lane150 = state.lane86 ^ state.lane150;
        state.lane13 = state.lane150 ^ state.lane13;
        state.lane150 = state.lane105 & state.lane34;
        state.lane150 = state.lane34 ^ state.lane150;
        state.lane150 = state.lane2 | state.lane150;
        state.lane162 = state.lane105 & state.lane162;
        state.lane151 = state.lane162 ^ state.lane151;
        state.lane151 = state.lane151 | state.lane10;
        state.lane162 = state.lane105 & state.lane34;
        state.lane162 = state.lane160 ^ state.lane162;
        state.lane162 = state.lane162 & ~state.lane2;
        state.lane162 = state.lane126 ^ state.lane162;
        state.lane162 = state.lane162 & ~state.lane10;
        state.lane162 = state.lane13 ^ state.lane162;
        // lane13 is reassigned to (lane2 OR lane105) AND lane10, after its previous value was used
        // in lane162.
        state.lane13 = state.lane2 | state.lane105;
        state.lane13 = state.lane10 & state.lane13;
        state.lane126 = state.lane105 & ~state.lane86;
        state.lane126 = state.lane34 ^ state.lane126;
        state.lane153 = state.lane2 | state.lane126;
        state.lane80 = state.lane105 & ~state.lane34;
        state.lane80 = state.lane2 | state.lane80;
        state.lane80 = state.lane126 ^ state.lane80;
        state.lane92 = state.lane105 & ~state.lane92;
        state.lane92 = state.lane160 ^ state.lane92;
        state.lane126 = state.lane105 & state.lane160;
        state.lane126 = state.lane26 ^ state.lane126;
        state.lane126 = state.lane2 | state.lane126;
        state.lane126 = state.lane72 ^ state.lane126;
        state.lane101 = state.lane126 ^ state.lane101;
        state.lane126 = state.lane105 & ~state.lane26;
        state.lane126 = state.lane86 ^ state.lane126;
        state.lane150 = state.lane126 ^ state.lane150;
        state.lane13 = state.lane150 ^ state.lane13;
        state.lane150 = state.lane10 | state.lane150;
        state.lane150 = state.lane80 ^ state.lane150;
        state.lane33 = state.lane126 ^ state.lane33;
        state.lane33 = state.lane33 | state.lane10;
        state.lane33 = state.lane92 ^ state.lane33;
        state.lane92 = state.lane105 & ~state.lane160;
        state.lane92 = state.lane34 ^ state.lane92;
        state.lane92 = state.lane92 & ~state.lane2;
        state.lane151 = state.lane92 ^ state.lane151;
        state.lane114 = state.lane105 & state.lane114;
        state.lane114 = state.lane160 ^ state.lane114;
        state.lane153 = state.lane114 ^ state.lane153;
        state.lane164 = state.lane153 ^ state.lane164;
        // lane58 is reassigned to lane88 AND NOT lane58, using the lane88 built just before
        // lane49, and the result is XORed into lane35.
        state.lane58 = state.lane88 & ~state.lane58;
        state.lane58 = state.lane129 ^ state.lane58;
        state.lane35 = state.lane58 ^ state.lane35;
        // lane35 drives the final block together with lane19, lane27, lane57, lane3 and lane43.
        // lane161 is ORed with lane35, XORed with lane133 and masked by lane43. Later it is joined
        // by lane157 and then XORed into lane6.
        state.lane161 = state.lane35 | state.lane161;
        state.lane161 = state.lane133 ^ state.lane161;
        state.lane161 = state.lane161 & state.lane43;
        state.lane65 = state.lane65 & ~state.lane35;
        state.lane65 = state.lane108 ^ state.lane65;
        state.lane75 = state.lane35 | state.lane75;
        state.lane75 = state.lane97 ^ state.lane75;
        // lane97 is lane19 AND NOT lane35, and lane108 is lane19 AND NOT lane97, which equals
        // lane19 AND lane35. For lane19=1 and lane35=1, lane97=0 and lane108=1; for lane19=1 and
        // lane35=0, lane97=1 and lane108=0.
        state.lane97 = state.lane19 & ~state.lane35;
        state.lane108 = state.lane19 & ~state.lane97;
        state.lane133 = state.lane3 | state.lane108;
        state.lane58 = state.lane27 | state.lane108;
        state.lane108 = state.lane27 | state.lane108;
        state.lane108 = state.lane57 & state.lane108;
        state.lane129 = state.lane97 & ~state.lane27;
        state.lane129 = state.lane97 ^ state.lane129;
        state.lane129 = state.lane57 & state.lane129;
        state.lane157 = state.lane157 & ~state.lane35;
        state.lane157 = state.lane152 ^ state.lane157;
        state.lane161 = state.lane157 ^ state.lane161;
        // lane6 changes here; every earlier mask with lane6 used its entry value. The new lane6 is
        // combined with lane122 and lane60, and lane161 becomes (lane6 OR lane122) XOR lane122,
        // which is lane6 AND NOT lane122.
        state.lane6 = state.lane161 ^ state.lane6;
        state.lane161 = state.lane6 | state.lane122;
        state.lane161 = state.lane122 ^ state.lane161;
        // lane157 and lane161 both get (lane6 AND NOT lane122) AND lane60. lane152 becomes lane52
        // AND NOT (lane60 AND NOT lane6). lane88 and lane153 come from lane6 OR lane122.
        state.lane157 = state.lane161 & state.lane60;
        state.lane161 = state.lane161 & state.lane60;
        state.lane152 = state.lane60 & ~state.lane6;
        state.lane152 = state.lane52 & ~state.lane152;
        state.lane88 = state.lane6 | state.lane122;
        state.lane153 = state.lane88 & ~state.lane60;
        state.lane88 = state.lane60 | state.lane88;
        // lane114 is lane57 AND (lane35 XOR lane27). lane160 passes through lane19, lane57, lane3
        // and lane129 and is cleared wherever lane11 is set.
        state.lane114 = state.lane35 ^ state.lane27;
        state.lane114 = state.lane57 & state.lane114;
        state.lane160 = state.lane35 & ~state.lane27;
        state.lane160 = state.lane19 ^ state.lane160;
        state.lane160 = state.lane57 & ~state.lane160;
        state.lane160 = state.lane19 ^ state.lane160;
        state.lane160 = state.lane3 | state.lane160;
        state.lane160 = state.lane129 ^ state.lane160;
        state.lane160 = state.lane160 & ~state.lane11;
        state.lane130 = state.lane35 | state.lane130;
        state.lane130 = state.lane59 ^ state.lane130;
        state.lane130 = state.lane43 & ~state.lane130;
        state.lane130 = state.lane65 ^ state.lane130;
        // lane135 receives the result and then selects among the lane105 products. Where lane135
        // is 1, the AND-NOT drops lane151, so only lane13 is XORed into lane39. Where it is 0,
        // lane151 XOR lane13 goes in. lane101 into lane45 works the same way, and lane112 into
        // lane134 uses an OR instead.
        state.lane135 = state.lane130 ^ state.lane135;
        state.lane151 = state.lane151 & ~state.lane135;
        state.lane151 = state.lane13 ^ state.lane151;
        state.lane39 = state.lane151 ^ state.lane39;
        state.lane101 = state.lane101 & ~state.lane135;
        state.lane101 = state.lane164 ^ state.lane101;
        state.lane45 = state.lane101 ^ state.lane45;
        state.lane101 = state.lane2 & ~state.lane135;
        state.lane112 = state.lane135 | state.lane112;
        state.lane112 = state.lane162 ^ state.lane112;
        state.lane134 = state.lane112 ^ state.lane134;
        state.lane33 = state.lane135 | state.lane33;
        state.lane33 = state.lane150 ^ state.lane33;
        // The XOR with lane43 completes lane33. lane43 was updated from lane96 near the start of
        // the step.
        state.lane33 = state.lane33 ^ state.lane43;
        state.lane125 = state.lane125 & ~state.lane135;
        state.lane76 = state.lane35 | state.lane76;
        state.lane76 = state.lane107 ^ state.lane76;
        state.lane76 = state.lane76 & state.lane43;
        // lane35 XOR lane19 goes into lane159, and lane35 AND NOT lane19 goes into lane112 and
        // lane93. Each of these is then combined with lane27, lane57 and lane3.
        state.lane107 = state.lane35 ^ state.lane19;
        state.lane159 = state.lane107 ^ state.lane159;
        state.lane150 = state.lane159 ^ state.lane57;
        state.lane159 = state.lane57 | state.lane159;
        state.lane112 = state.lane35 & ~state.lane19;
        state.lane162 = state.lane112 ^ state.lane27;
        state.lane162 = state.lane162 ^ state.lane57;
        state.lane93 = state.lane112 ^ state.lane93;
        state.lane108 = state.lane93 ^ state.lane108;
        state.lane108 = state.lane108 & ~state.lane3;
        state.lane164 = state.lane112 & ~state.lane27;
        state.lane151 = state.lane112 & ~state.lane27;
        state.lane151 = state.lane97 ^ state.lane151;
        state.lane58 = state.lane112 ^ state.lane58;
        state.lane13 = state.lane57 & ~state.lane58;
        state.lane13 = state.lane151 ^ state.lane13;
        state.lane108 = state.lane13 ^ state.lane108;
        state.lane58 = state.lane57 & state.lane58;
        // The step ends by writing lane13, lane114, lane151 and lane130. Like every other
        // assignment here, these values stay in the shared state for the next call.
        state.lane13 = state.lane35 & ~state.lane27;
        state.lane13 = state.lane97 ^ state.lane13;
        state.lane114 = state.lane13 ^ state.lane114;
        state.lane114 = state.lane114 & ~state.lane3;
        state.lane13 = state.lane35 & ~state.lane27;
        state.lane13 = state.lane57 & ~state.lane13;
        state.lane151 = state.lane27 | state.lane35;
        state.lane151 = state.lane97 ^ state.lane151;
        state.lane130 = state.lane151 | state.lane57;
    }

}
