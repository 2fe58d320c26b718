/*
 * Runs a fixed, straight-line network of bitwise gates over the numbered words of one shared
 * CipherState. It implements BlockTransform but takes no data from the byte arrays it is handed,
 * so every input must already sit in the state words and every effect is a change to those words.
 * The constructor binds the CipherState and transform rewrites its fields in place. Each statement
 * is one two-input gate (XOR, AND, AND-NOT or OR) that overwrites a single word, and most words
 * are reused as scratch many times, so the order of statements is the algorithm itself. Every
 * operator is bitwise, so each bit position of the words is computed independently, with no
 * carries between positions.
 */
package unnamed;

/**
 * Holds nothing but the state reference, so two instances built on the same CipherState act on the
 * same words, and a call through either changes what the other reads next.
 */
final class BitslicedRound implements BlockTransform {

    /**
     * Every word that transform reads or writes lives here. The reference is fixed at
     * construction, but the words behind it change on every call.
     */
    private final CipherState state;

    /**
     * Stores the reference exactly as given, with no copy and no null check. A null argument is
     * accepted here and only fails, with a NullPointerException, at the first field access inside
     * transform.
     */
    BitslicedRound(CipherState cipherState) {
        this.state = cipherState;
    }

    // Mixes the shared state words in place; both arrays are left untouched.
    @Override
    public final void transform(byte[] src, byte[] dest) {
        // The gates run top to bottom exactly once per call, with no branches or loops. These
        // first four steps fold w1 to w4 into w5, giving w5 ^= w4 ^ (w3 & ~(w2 ^ w1)). Example
        // with single bits w1=1, w2=1, w3=1, w4=0, w5=0: w1 becomes 0, then 1, then 1, and w5 ends
        // as 1.
        state.w1 = state.w2 ^ state.w1;

        state.w1 = state.w3 & ~state.w1;

        state.w1 = state.w4 ^ state.w1;

        // w5 is written only here, so every later read of w5, and there are many, sees this mixed
        // value. w1 is free again after this step and is reused at once as scratch.
        state.w5 = state.w1 ^ state.w5;

        // w1 now holds w6 | w5 and is not written again until it is XORed with w16 deep into the
        // method. It carries this value across almost the whole circuit, so any new write to w1 in
        // between would change that late result.
        state.w1 = state.w6 | state.w5;

        // w4 = w7 | w5 is read twice, into w11 and then into w16, before w4 is overwritten below.
        // Moving that overwrite earlier would change both of them.
        state.w4 = state.w7 | state.w5;

        state.w2 = state.w5 & state.w7;

        // w8 ends up as w9 & w5 & w7, because w2 holds w5 & w7 at this point. It keeps that value
        // until it is masked by w123 much later.
        state.w8 = state.w9 & state.w2;

        state.w10 = state.w7 ^ state.w5;

        // Together with the next step, this gives w11 = w4 ^ (w9 & ~(w7 ^ w5)). Example with w9=1,
        // w7=1, w5=0: w10 is 1 and the AND-NOT gives 0, so w11 equals w4, which is 1.
        state.w11 = state.w9 & ~state.w10;

        state.w11 = state.w4 ^ state.w11;

        state.w12 = state.w9 & state.w10;

        state.w12 = state.w10 ^ state.w12;

        state.w13 = state.w9 & ~state.w10;

        state.w14 = state.w10 ^ state.w9;

        // w15 here, and w22 further down, both start as w9 & ~w5. w16 and the rebuilt w4 both
        // start from w9 & w5. Each copy is then combined with different words, so the pairs
        // diverge.
        state.w15 = state.w9 & ~state.w5;

        state.w16 = state.w9 & state.w5;

        state.w16 = state.w4 ^ state.w16;

        // w4 is rebuilt as w2 ^ (w9 & w5) while w2 still holds w5 & w7. Only after that is w2
        // overwritten with w5 & w6, so these steps must keep this order.
        state.w4 = state.w9 & state.w5;

        state.w4 = state.w2 ^ state.w4;

        state.w2 = state.w5 & state.w6;

        state.w17 = state.w7 & ~state.w5;

        state.w18 = state.w9 & ~state.w17;

        // w17 is w7 & ~w5, so w19 = w17 | w5 reduces to w7 | w5, because (a & ~b) | b = a | b. For
        // w7=1, w5=0 it gives 1, and for w7=0, w5=0 it gives 0.
        state.w19 = state.w17 | state.w5;

        state.w20 = state.w9 & state.w19;

        state.w20 = state.w17 ^ state.w20;

        // w21 receives w7 | w5 by XOR, so its incoming content is kept, flipped wherever that
        // value is 1.
        state.w21 = state.w19 ^ state.w21;

        state.w19 = state.w9 & state.w19;

        state.w19 = state.w10 ^ state.w19;

        // w17 is reset to w9 & ~(w7 & ~w5) only after w18, w19 and w20 have all read its earlier
        // value.
        state.w17 = state.w9 & ~state.w17;

        state.w10 = state.w9 & state.w5;

        state.w10 = state.w7 ^ state.w10;

        state.w22 = state.w9 & ~state.w5;

        state.w23 = state.w5 & ~state.w7;

        // w24 = w5 & ~(w5 & ~w7) equals w5 & w7, since w5 & (~w5 | w7) drops the w5 & ~w5 term.
        // For w5=1, w7=0, w23 is 1 and w24 is 0.
        state.w24 = state.w5 & ~state.w23;

        state.w18 = state.w24 ^ state.w18;

        // w25 has w5 & w7 folded in here. It is then turned into w69 & ~w25 once w69 exists, and
        // later feeds the chain that ends in w124.
        state.w25 = state.w24 ^ state.w25;

        state.w24 = state.w9 & ~state.w23;

        state.w24 = state.w23 ^ state.w24;

        state.w22 = state.w23 ^ state.w22;

        state.w26 = state.w9 & ~state.w23;

        state.w26 = state.w5 ^ state.w26;

        state.w27 = state.w23 ^ state.w9;

        // From here a second group of words is combined. w79 gains the incoming w106, whose own
        // update comes only near the end. It then drives the w28 and w34 chains, which XOR their
        // results into w32, w33, w38 and w39.
        state.w79 = state.w106 ^ state.w79;

        state.w28 = state.w79 & state.w107;

        state.w28 = state.w29 ^ state.w28;

        // w30 serves as a mask here and in the w34 chain before it receives its single update near
        // the end, so both chains see its incoming value.
        state.w28 = state.w30 & ~state.w28;

        state.w28 = state.w31 ^ state.w28;

        state.w32 = state.w28 ^ state.w32;

        state.w33 = state.w32 ^ state.w33;

        state.w34 = state.w79 ^ state.w34;

        state.w34 = state.w30 & ~state.w34;

        state.w34 = state.w35 ^ state.w34;

        // This AND-NOT reads w36 before w36 is updated from w22 much later. w39, produced two
        // steps below, then serves as a mask for many later gates.
        state.w34 = state.w34 & ~state.w36;

        state.w37 = state.w79 ^ state.w37;

        state.w38 = state.w37 ^ state.w38;

        state.w34 = state.w38 ^ state.w34;

        state.w39 = state.w34 ^ state.w39;

        // w40 is cleared wherever the incoming w41 is set, since w41 is only updated much later.
        // The result flows into w42 and w46. It is read again for w81 and w139 before w40 is
        // reused as scratch.
        state.w40 = state.w40 & ~state.w41;

        state.w42 = state.w40 ^ state.w42;

        state.w43 = state.w42 ^ state.w43;

        state.w43 = state.w44 & ~state.w43;

        state.w43 = state.w45 ^ state.w43;

        // w46 is the result of this chain. Until w64 is formed, it is the selector in a run of
        // gates of the form w46 & x or w46 & ~x, most of them then masked by w51 or widened by
        // w57.
        state.w46 = state.w43 ^ state.w46;

        // w43 = w47 ^ w46 is held untouched until the w70 chain reads it. w46 itself is read many
        // more times and only gets its next update near the end.
        state.w43 = state.w47 ^ state.w46;

        // Many steps here update a word from itself, such as w48 = w46 & ~w48. The old value is
        // consumed and replaced, so each such step may run only once per call. With w46=1, w48=0
        // the result is 1; with w46=0 it is 0, whatever w48 was.
        state.w48 = state.w46 & ~state.w48;

        state.w49 = state.w46 & state.w49;

        state.w49 = state.w50 ^ state.w49;

        state.w49 = state.w51 & ~state.w49;

        state.w50 = state.w46 & ~state.w52;

        state.w50 = state.w53 ^ state.w50;

        state.w50 = state.w51 & state.w50;

        state.w53 = state.w46 & state.w54;

        state.w53 = state.w55 ^ state.w53;

        state.w56 = state.w46 & state.w56;

        state.w56 = state.w51 & state.w56;

        state.w56 = state.w48 ^ state.w56;

        // OR with w57 forces a 1 in every bit where w57 is 1. These OR steps see w57's incoming
        // value, while the reads after w57 is updated from w22 see the new one.
        state.w56 = state.w57 | state.w56;

        state.w58 = state.w46 & state.w58;

        state.w58 = state.w59 ^ state.w58;

        state.w60 = state.w46 & state.w60;

        state.w60 = state.w51 & ~state.w60;

        state.w61 = state.w46 & ~state.w61;

        state.w61 = state.w47 ^ state.w61;

        state.w61 = state.w51 & ~state.w61;

        state.w61 = state.w58 ^ state.w61;

        state.w61 = state.w57 | state.w61;

        state.w63 = state.w46 & ~state.w63;

        state.w63 = state.w62 ^ state.w63;

        state.w49 = state.w63 ^ state.w49;

        state.w61 = state.w49 ^ state.w61;

        // w64 takes the combined w49 and w61 result. Right after, w2, w61, w49, w63, w62 and w58
        // are rebuilt as the basic gates of w64 and w33. w63 = (w33 | w64) & ~w33 equals w64 &
        // ~w33, the value just put in w61. With w33=0, w64=1, both are 1.
        state.w64 = state.w61 ^ state.w64;

        // w2 still holds w5 & w6 from the first block, so w2 becomes w64 & ~(w5 & w6). It keeps
        // that value until it is combined with w1 late in the method.
        state.w2 = state.w64 & ~state.w2;

        state.w61 = state.w64 & ~state.w33;

        state.w49 = state.w33 | state.w64;

        state.w63 = state.w49 & ~state.w33;

        state.w62 = state.w64 & state.w33;

        state.w58 = state.w33 & ~state.w64;

        state.w65 = state.w46 & state.w65;

        state.w65 = state.w66 ^ state.w65;

        state.w50 = state.w65 ^ state.w50;

        state.w50 = state.w57 | state.w50;

        state.w67 = state.w46 & ~state.w67;

        state.w67 = state.w68 ^ state.w67;

        state.w67 = state.w51 & state.w67;

        state.w67 = state.w53 ^ state.w67;

        state.w50 = state.w67 ^ state.w50;

        // w69 collects the w50 and w67 paths. Once w123 exists, w69 masks many of the first
        // block's values, including w25, w4, w15, w27, w23, w20 and w22.
        state.w69 = state.w50 ^ state.w69;

        state.w25 = state.w69 & ~state.w25;

        state.w70 = state.w46 & state.w70;

        state.w70 = state.w71 ^ state.w70;

        state.w70 = state.w51 & state.w70;

        state.w70 = state.w43 ^ state.w70;

        state.w72 = state.w46 & ~state.w72;

        state.w72 = state.w73 ^ state.w72;

        state.w74 = state.w46 & ~state.w74;

        state.w74 = state.w75 ^ state.w74;

        state.w74 = state.w51 & ~state.w74;

        state.w74 = state.w72 ^ state.w74;

        state.w74 = state.w74 & ~state.w57;

        state.w74 = state.w70 ^ state.w74;

        // w76 receives the w74 result by XOR, and w74 is immediately reused as w76 | w77. That
        // value stays in w74 until it is combined with w21 much later.
        state.w76 = state.w74 ^ state.w76;

        state.w74 = state.w76 | state.w77;

        state.w78 = state.w78 & ~state.w46;

        state.w78 = state.w59 ^ state.w78;

        state.w60 = state.w78 ^ state.w60;

        state.w56 = state.w60 ^ state.w56;

        state.w80 = state.w56 ^ state.w80;

        // w81 is cleared by w40 and gated by w82. Both are read before their own later updates.
        // The chain ends in w84 and then w85.
        state.w81 = state.w81 & ~state.w40;

        state.w81 = state.w82 & ~state.w81;

        state.w81 = state.w83 ^ state.w81;

        state.w84 = state.w81 ^ state.w84;

        // w85 is the selector for the long run that follows. Most pairs of steps there combine w85
        // with some word x by AND, AND-NOT or OR, then XOR in another word. The results are routed
        // into w113, w121, w122, w123, w41, w127, w131 and w132. w85 is updated again only near
        // the end, so all of these gates see the value fixed here.
        state.w85 = state.w84 ^ state.w85;

        state.w84 = state.w85 & ~state.w86;

        state.w84 = state.w87 ^ state.w84;

        // w81 takes w84 with w88 cleared, and w84 is then widened by w88. Neither word is written
        // again until it is combined with further terms far below.
        state.w81 = state.w84 & ~state.w88;

        state.w84 = state.w88 | state.w84;

        state.w83 = state.w89 ^ state.w85;

        state.w56 = state.w83 & ~state.w88;

        state.w90 = state.w83 ^ state.w90;

        state.w60 = state.w91 ^ state.w85;

        state.w60 = state.w60 & ~state.w88;

        // w3 is only read in this method. It splits w85 into w85 & w3 and w85 & ~w3 terms, which
        // appear several times below.
        state.w78 = state.w85 & state.w3;

        state.w78 = state.w87 ^ state.w78;

        // w92 = (w92 | w85) ^ w93 uses w93's incoming value. w93 is overwritten only afterwards,
        // with w101 | w85, so swapping these steps would change w92.
        state.w92 = state.w92 | state.w85;

        state.w92 = state.w93 ^ state.w92;

        state.w94 = state.w85 | state.w94;

        state.w94 = state.w95 ^ state.w94;

        state.w94 = state.w96 | state.w94;

        // w95 briefly holds w97 ^ w85 only to fold it into w98. It is then rebuilt as w89 ^ (w85 &
        // ~w3).
        state.w95 = state.w97 ^ state.w85;

        state.w98 = state.w95 ^ state.w98;

        state.w95 = state.w85 & ~state.w3;

        state.w95 = state.w89 ^ state.w95;

        state.w99 = state.w99 | state.w85;

        state.w99 = state.w100 ^ state.w99;

        state.w93 = state.w101 | state.w85;

        state.w93 = state.w96 | state.w93;

        state.w59 = state.w85 & state.w87;

        state.w70 = state.w59 & ~state.w88;

        state.w72 = state.w85 & state.w102;

        state.w72 = state.w102 ^ state.w72;

        state.w56 = state.w72 ^ state.w56;

        state.w72 = state.w85 & ~state.w103;

        state.w72 = state.w87 ^ state.w72;

        state.w81 = state.w72 ^ state.w81;

        state.w81 = state.w104 | state.w81;

        state.w105 = state.w85 & state.w105;

        state.w105 = state.w108 ^ state.w105;

        state.w72 = state.w109 & ~state.w85;

        state.w72 = state.w110 ^ state.w72;

        state.w72 = state.w72 & ~state.w96;

        state.w72 = state.w111 ^ state.w72;

        state.w72 = state.w112 & ~state.w72;

        state.w72 = state.w98 ^ state.w72;

        // w113 receives this chain by XOR. It is later the mask for the w74, w112, w20, w171, w72,
        // w14 and w120 chains.
        state.w113 = state.w72 ^ state.w113;

        state.w72 = state.w85 & state.w102;

        state.w72 = state.w72 & ~state.w88;

        state.w98 = state.w85 & ~state.w102;

        state.w98 = state.w87 ^ state.w98;

        state.w98 = state.w98 & ~state.w88;

        state.w98 = state.w95 ^ state.w98;

        state.w98 = state.w98 & ~state.w104;

        state.w98 = state.w78 ^ state.w98;

        // OR with w114 sets every bit where w114 is 1. w114 is only read, and it shapes the w60
        // and w103 chains the same way and clears bits of w97 by AND-NOT.
        state.w98 = state.w114 | state.w98;

        state.w78 = state.w85 & state.w108;

        state.w93 = state.w78 ^ state.w93;

        state.w93 = state.w112 & state.w93;

        state.w78 = state.w85 & ~state.w3;

        state.w78 = state.w115 ^ state.w78;

        state.w95 = state.w88 | state.w78;

        state.w72 = state.w78 ^ state.w72;

        state.w116 = state.w116 | state.w85;

        state.w116 = state.w117 ^ state.w116;

        state.w116 = state.w116 & ~state.w96;

        state.w116 = state.w92 ^ state.w116;

        state.w92 = state.w85 & state.w3;

        state.w92 = state.w115 ^ state.w92;

        state.w60 = state.w92 ^ state.w60;

        state.w60 = state.w104 | state.w60;

        state.w60 = state.w56 ^ state.w60;

        state.w60 = state.w60 | state.w114;

        state.w56 = state.w85 & state.w89;

        state.w56 = state.w115 ^ state.w56;

        state.w118 = state.w85 & state.w118;

        state.w118 = state.w119 ^ state.w118;

        state.w94 = state.w118 ^ state.w94;

        state.w118 = state.w85 & ~state.w115;

        state.w118 = state.w89 ^ state.w118;

        state.w120 = state.w118 ^ state.w120;

        state.w70 = state.w118 ^ state.w70;

        state.w70 = state.w70 & ~state.w104;

        state.w97 = state.w97 | state.w85;

        state.w97 = state.w119 ^ state.w97;

        state.w97 = state.w96 | state.w97;

        state.w97 = state.w99 ^ state.w97;

        state.w97 = state.w112 & state.w97;

        state.w97 = state.w94 ^ state.w97;

        state.w121 = state.w97 ^ state.w121;

        state.w97 = state.w85 & state.w102;

        state.w97 = state.w103 ^ state.w97;

        // w103 reads w97 = w103 ^ (w85 & w102) built just above. That must happen before w97 is
        // widened by w88 in the steps that follow.
        state.w103 = state.w88 & ~state.w97;

        state.w103 = state.w118 ^ state.w103;

        state.w103 = state.w103 & ~state.w104;

        state.w103 = state.w72 ^ state.w103;

        state.w103 = state.w114 | state.w103;

        state.w97 = state.w88 | state.w97;

        state.w97 = state.w59 ^ state.w97;

        state.w97 = state.w104 | state.w97;

        state.w97 = state.w120 ^ state.w97;

        state.w97 = state.w97 & ~state.w114;

        state.w120 = state.w85 & ~state.w86;

        state.w120 = state.w88 | state.w120;

        state.w120 = state.w56 ^ state.w120;

        state.w81 = state.w120 ^ state.w81;

        state.w98 = state.w81 ^ state.w98;

        state.w122 = state.w98 ^ state.w122;

        // w122 now holds this chain's result. The next steps derive w98, w81, w120, w56, w59 and
        // w72 from w122, w77 and w7. w120 and w59 both get w77 & ~w122 and then diverge.
        state.w98 = state.w122 ^ state.w77;

        state.w81 = state.w98 & ~state.w7;

        state.w120 = state.w77 & ~state.w122;

        state.w56 = state.w120 & state.w7;

        state.w59 = state.w77 & ~state.w122;

        // Together with the next step, w72 = (w77 & w122) ^ w122 equals w122 & ~w77. With w122=1,
        // w77=1 it is 0, and with w122=1, w77=0 it is 1.
        state.w72 = state.w77 & state.w122;

        state.w72 = state.w122 ^ state.w72;

        state.w81 = state.w72 ^ state.w81;

        state.w81 = state.w39 & ~state.w81;

        state.w109 = state.w85 & ~state.w109;

        state.w109 = state.w108 ^ state.w109;

        state.w109 = state.w96 | state.w109;

        state.w109 = state.w105 ^ state.w109;

        state.w109 = state.w112 & ~state.w109;

        state.w109 = state.w116 ^ state.w109;

        state.w123 = state.w109 ^ state.w123;

        // w4 still holds (w5 & w7) ^ (w9 & w5) from the first block. AND with w123 keeps it only
        // where w123 is 1. From here, first-block words such as w17, w15, w18, w22, w23, w26 and
        // w27 are combined with w123, masked by w69 and w39, and end in w124, w126 and w57.
        state.w4 = state.w4 & state.w123;

        state.w4 = state.w11 ^ state.w4;

        state.w4 = state.w69 & ~state.w4;

        state.w17 = state.w123 | state.w17;

        state.w17 = state.w11 ^ state.w17;

        state.w25 = state.w17 ^ state.w25;

        state.w15 = state.w15 & ~state.w123;

        state.w15 = state.w21 ^ state.w15;

        state.w15 = state.w69 & state.w15;

        state.w17 = state.w18 & state.w123;

        state.w17 = state.w13 ^ state.w17;

        state.w4 = state.w17 ^ state.w4;

        state.w4 = state.w39 & ~state.w4;

        state.w4 = state.w25 ^ state.w4;

        state.w124 = state.w4 ^ state.w124;

        state.w4 = state.w123 & state.w21;

        state.w4 = state.w7 ^ state.w4;

        state.w27 = state.w123 & ~state.w27;

        state.w27 = state.w125 ^ state.w27;

        state.w27 = state.w69 & ~state.w27;

        state.w23 = state.w23 & state.w123;

        state.w23 = state.w20 ^ state.w23;

        state.w23 = state.w69 & ~state.w23;

        state.w23 = state.w4 ^ state.w23;

        state.w4 = state.w22 & state.w123;

        state.w4 = state.w24 ^ state.w4;

        state.w4 = state.w69 & state.w4;

        state.w24 = state.w123 | state.w7;

        state.w24 = state.w14 ^ state.w24;

        state.w20 = state.w123 & ~state.w14;

        state.w20 = state.w10 ^ state.w20;

        state.w20 = state.w69 & state.w20;

        state.w20 = state.w24 ^ state.w20;

        state.w26 = state.w26 & ~state.w123;

        state.w26 = state.w21 ^ state.w26;

        state.w18 = state.w123 & ~state.w18;

        state.w18 = state.w7 ^ state.w18;

        state.w27 = state.w18 ^ state.w27;

        state.w27 = state.w39 & ~state.w27;

        state.w27 = state.w20 ^ state.w27;

        // This reads w112's incoming value, because w112 is first written much further down.
        state.w27 = state.w27 ^ state.w112;

        state.w16 = state.w123 & ~state.w16;

        state.w16 = state.w14 ^ state.w16;

        state.w15 = state.w16 ^ state.w15;

        state.w8 = state.w8 & state.w123;

        state.w8 = state.w12 ^ state.w8;

        state.w4 = state.w8 ^ state.w4;

        state.w4 = state.w39 & ~state.w4;

        state.w4 = state.w23 ^ state.w4;

        state.w126 = state.w4 ^ state.w126;

        state.w22 = state.w22 & state.w123;

        state.w22 = state.w19 ^ state.w22;

        state.w22 = state.w69 & ~state.w22;

        state.w22 = state.w26 ^ state.w22;

        state.w22 = state.w39 & state.w22;

        state.w22 = state.w15 ^ state.w22;

        // w57 is updated only here. Later masks with w57, such as those building w162 and w120,
        // see this new value, while the earlier OR steps saw the old one.
        state.w57 = state.w22 ^ state.w57;

        state.w100 = state.w85 & ~state.w100;

        state.w100 = state.w101 ^ state.w100;

        state.w100 = state.w100 & ~state.w96;

        state.w101 = state.w85 & ~state.w102;

        state.w101 = state.w115 ^ state.w101;

        state.w101 = state.w101 & state.w88;

        state.w101 = state.w83 ^ state.w101;

        state.w83 = state.w85 & ~state.w3;

        state.w83 = state.w91 ^ state.w83;

        state.w95 = state.w83 ^ state.w95;

        state.w70 = state.w95 ^ state.w70;

        state.w97 = state.w70 ^ state.w97;

        // w41 is updated only here. The early w40 mask used the old w41, and the selector gates on
        // w82 further down use this new one.
        state.w41 = state.w97 ^ state.w41;

        state.w91 = state.w85 & state.w91;

        state.w91 = state.w102 ^ state.w91;

        state.w91 = state.w88 | state.w91;

        state.w91 = state.w78 ^ state.w91;

        state.w91 = state.w91 & ~state.w104;

        state.w91 = state.w101 ^ state.w91;

        state.w103 = state.w91 ^ state.w103;

        state.w127 = state.w103 ^ state.w127;

        state.w103 = state.w127 | state.w128;

        state.w91 = state.w129 & ~state.w127;

        state.w86 = state.w85 & ~state.w86;

        state.w86 = state.w130 ^ state.w86;

        state.w84 = state.w86 ^ state.w84;

        state.w84 = state.w104 | state.w84;

        state.w84 = state.w90 ^ state.w84;

        state.w60 = state.w84 ^ state.w60;

        // w131 drives a burst of gates with w64, w33, w62, w58, w61, w5 and w6. w83 = w131 | w5
        // followed by w115 = w83 & ~w5 gives w131 & ~w5. With w131=1, w5=1, that is 0.
        state.w131 = state.w60 ^ state.w131;

        state.w60 = state.w131 & ~state.w64;

        state.w84 = state.w131 & state.w64;

        state.w84 = state.w33 ^ state.w84;

        state.w90 = state.w131 & state.w62;

        state.w86 = state.w131 & state.w64;

        state.w86 = state.w49 ^ state.w86;

        state.w130 = state.w5 & ~state.w131;

        state.w101 = state.w131 & ~state.w6;

        state.w78 = state.w131 & state.w58;

        state.w78 = state.w62 ^ state.w78;

        state.w97 = state.w131 & ~state.w64;

        state.w97 = state.w62 ^ state.w97;

        state.w70 = state.w131 & ~state.w33;

        state.w70 = state.w49 ^ state.w70;

        state.w95 = state.w63 ^ state.w131;

        state.w83 = state.w131 | state.w5;

        state.w115 = state.w83 & ~state.w5;

        state.w22 = state.w6 | state.w83;

        state.w15 = state.w83 & ~state.w6;

        state.w26 = state.w131 & state.w5;

        // w19 = w5 & ~(w131 & w5) reduces to w5 & ~w131, the same value computed into w130 a few
        // steps earlier.
        state.w19 = state.w5 & ~state.w26;

        state.w4 = state.w19 & ~state.w6;

        state.w23 = state.w6 | state.w19;

        state.w8 = state.w49 ^ state.w131;

        state.w12 = state.w131 & state.w64;

        state.w16 = state.w131 ^ state.w5;

        state.w14 = state.w131 & ~state.w62;

        state.w14 = state.w64 ^ state.w14;

        state.w63 = state.w131 & ~state.w63;

        state.w63 = state.w33 ^ state.w63;

        state.w20 = state.w131 & state.w58;

        state.w20 = state.w64 ^ state.w20;

        state.w18 = state.w131 & ~state.w5;

        state.w18 = state.w18 & ~state.w6;

        state.w21 = state.w131 & state.w61;

        state.w21 = state.w62 ^ state.w21;

        state.w24 = state.w131 & state.w64;

        state.w24 = state.w62 ^ state.w24;

        state.w62 = state.w85 & ~state.w102;

        state.w62 = state.w111 ^ state.w62;

        state.w100 = state.w62 ^ state.w100;

        state.w93 = state.w100 ^ state.w93;

        // w132 combines with w64, w90, w24, w61, w95 and w60. The results are masked by w133 and
        // w134, which are only read, and end in w135, w136, w137 and w138.
        state.w132 = state.w93 ^ state.w132;

        state.w93 = state.w132 & ~state.w64;

        state.w93 = state.w84 ^ state.w93;

        state.w20 = state.w20 & ~state.w132;

        state.w20 = state.w8 ^ state.w20;

        state.w8 = state.w90 & ~state.w132;

        state.w8 = state.w33 ^ state.w8;

        state.w8 = state.w8 & ~state.w133;

        state.w21 = state.w21 & ~state.w132;

        state.w21 = state.w12 ^ state.w21;

        state.w49 = state.w49 | state.w132;

        state.w49 = state.w86 ^ state.w49;

        state.w49 = state.w49 & ~state.w133;

        state.w86 = state.w24 & ~state.w132;

        state.w86 = state.w58 ^ state.w86;

        state.w86 = state.w86 & ~state.w133;

        state.w58 = state.w61 & ~state.w132;

        state.w58 = state.w24 ^ state.w58;

        state.w58 = state.w58 & ~state.w133;

        state.w58 = state.w21 ^ state.w58;

        state.w58 = state.w134 & ~state.w58;

        state.w21 = state.w132 & ~state.w64;

        state.w21 = state.w61 ^ state.w21;

        state.w61 = state.w78 & ~state.w132;

        state.w61 = state.w63 ^ state.w61;

        state.w86 = state.w61 ^ state.w86;

        state.w86 = state.w134 & ~state.w86;

        state.w61 = state.w80 & ~state.w132;

        state.w63 = state.w132 | state.w95;

        state.w63 = state.w63 & ~state.w133;

        state.w70 = state.w70 | state.w132;

        state.w70 = state.w97 ^ state.w70;

        state.w70 = state.w133 | state.w70;

        state.w70 = state.w93 ^ state.w70;

        state.w58 = state.w70 ^ state.w58;

        state.w135 = state.w58 ^ state.w135;

        state.w58 = state.w132 & state.w60;

        state.w58 = state.w58 & ~state.w133;

        state.w58 = state.w21 ^ state.w58;

        state.w58 = state.w134 & ~state.w58;

        state.w21 = state.w14 & ~state.w132;

        state.w21 = state.w84 ^ state.w21;

        state.w63 = state.w21 ^ state.w63;

        state.w86 = state.w63 ^ state.w86;

        state.w136 = state.w86 ^ state.w136;

        state.w90 = state.w132 & ~state.w90;

        state.w90 = state.w14 ^ state.w90;

        state.w8 = state.w90 ^ state.w8;

        state.w95 = state.w132 & ~state.w95;

        state.w95 = state.w84 ^ state.w95;

        state.w49 = state.w95 ^ state.w49;

        state.w49 = state.w134 & ~state.w49;

        state.w49 = state.w8 ^ state.w49;

        state.w137 = state.w49 ^ state.w137;

        state.w60 = state.w132 & state.w60;

        state.w60 = state.w78 ^ state.w60;

        state.w60 = state.w133 | state.w60;

        state.w60 = state.w20 ^ state.w60;

        state.w58 = state.w60 ^ state.w58;

        state.w138 = state.w58 ^ state.w138;

        // The next steps form the basic gates of w27 and w138. Two are built indirectly: w78 =
        // (w27 & ~w138) | w138 is w27 | w138, equal to w58, and w8 = w138 & ~(w138 & ~w27) is w138
        // & w27, equal to w95. With w27=1, w138=0, both pairs give 1 and 0.
        state.w58 = state.w27 | state.w138;

        state.w60 = state.w27 ^ state.w138;

        state.w20 = state.w27 & ~state.w138;

        state.w78 = state.w20 | state.w138;

        state.w49 = state.w138 & ~state.w27;

        state.w8 = state.w138 & ~state.w49;

        state.w95 = state.w138 & state.w27;

        // A new chain starts from w40's value from the first masking step and ends in w143. w96,
        // only read in this method, and w144, read here before its single update further down,
        // select the many gates that follow.
        state.w139 = state.w40 ^ state.w139;

        state.w140 = state.w139 ^ state.w140;

        state.w140 = state.w82 & ~state.w140;

        state.w140 = state.w141 ^ state.w140;

        state.w142 = state.w140 ^ state.w142;

        state.w143 = state.w142 ^ state.w143;

        state.w142 = state.w143 & ~state.w96;

        // w140 and w142 receive the same value here. Each is then updated along a different path,
        // so they diverge.
        state.w140 = state.w142 & ~state.w144;

        state.w142 = state.w142 & ~state.w144;

        state.w141 = state.w96 | state.w143;

        state.w139 = state.w144 | state.w141;

        state.w139 = state.w141 ^ state.w139;

        state.w145 = state.w139 ^ state.w145;

        state.w145 = state.w146 | state.w145;

        state.w139 = state.w141 & ~state.w96;

        state.w139 = state.w144 | state.w139;

        state.w142 = state.w141 ^ state.w142;

        state.w142 = state.w112 & ~state.w142;

        state.w142 = state.w96 ^ state.w142;

        state.w147 = state.w142 ^ state.w147;

        state.w147 = state.w148 | state.w147;

        state.w142 = state.w96 & ~state.w143;

        state.w149 = state.w142 ^ state.w149;

        state.w149 = state.w112 & state.w149;

        state.w145 = state.w149 ^ state.w145;

        state.w145 = state.w145 & ~state.w148;

        state.w149 = state.w142 & ~state.w144;

        state.w149 = state.w149 & ~state.w112;

        state.w149 = state.w146 | state.w149;

        state.w142 = state.w142 & ~state.w144;

        state.w142 = state.w141 ^ state.w142;

        state.w150 = state.w142 ^ state.w150;

        state.w150 = state.w146 | state.w150;

        // w142 is rebuilt as w143 ^ w96 only after its earlier values have been consumed into
        // w140, w147, w149 and w150.
        state.w142 = state.w143 ^ state.w96;

        state.w40 = state.w144 | state.w142;

        state.w40 = state.w141 ^ state.w40;

        state.w84 = state.w112 & ~state.w40;

        state.w140 = state.w142 ^ state.w140;

        state.w140 = state.w112 | state.w140;

        state.w90 = state.w143 & state.w96;

        state.w151 = state.w90 ^ state.w151;

        state.w151 = state.w146 | state.w151;

        state.w14 = state.w90 & ~state.w144;

        state.w14 = state.w141 ^ state.w14;

        state.w14 = state.w146 | state.w14;

        state.w86 = state.w144 | state.w90;

        state.w86 = state.w90 ^ state.w86;

        state.w152 = state.w86 ^ state.w152;

        state.w152 = state.w146 | state.w152;

        state.w86 = state.w90 & state.w112;

        state.w63 = state.w144 | state.w90;

        state.w63 = state.w142 ^ state.w63;

        state.w86 = state.w63 ^ state.w86;

        state.w149 = state.w86 ^ state.w149;

        state.w86 = state.w96 & ~state.w90;

        state.w63 = state.w144 | state.w86;

        state.w63 = state.w112 & ~state.w63;

        state.w21 = state.w144 | state.w86;

        state.w21 = state.w141 ^ state.w21;

        state.w63 = state.w21 ^ state.w63;

        state.w14 = state.w63 ^ state.w14;

        state.w14 = state.w14 & ~state.w148;

        state.w139 = state.w86 ^ state.w139;

        state.w153 = state.w139 ^ state.w153;

        state.w151 = state.w153 ^ state.w151;

        state.w147 = state.w151 ^ state.w147;

        // w154 is the selector for the next run and is mostly combined with w131, w83, w26, w16
        // and w6. After masks by w64 and w9, the run ends in w36, w54 and w88.
        state.w154 = state.w147 ^ state.w154;

        state.w147 = state.w115 ^ state.w154;

        state.w151 = state.w6 | state.w147;

        state.w153 = state.w147 & state.w6;

        state.w153 = state.w147 ^ state.w153;

        state.w153 = state.w64 & ~state.w153;

        state.w147 = state.w154 & ~state.w26;

        state.w147 = state.w83 ^ state.w147;

        state.w101 = state.w147 ^ state.w101;

        state.w101 = state.w64 & ~state.w101;

        state.w86 = state.w154 & state.w16;

        state.w86 = state.w83 ^ state.w86;

        state.w86 = state.w6 | state.w86;

        state.w63 = state.w154 & ~state.w83;

        state.w63 = state.w130 ^ state.w63;

        state.w151 = state.w63 ^ state.w151;

        state.w151 = state.w64 & ~state.w151;

        state.w63 = state.w154 & state.w131;

        state.w86 = state.w63 ^ state.w86;

        state.w151 = state.w86 ^ state.w151;

        state.w151 = state.w9 & state.w151;

        state.w86 = state.w154 & ~state.w26;

        state.w86 = state.w130 ^ state.w86;

        state.w18 = state.w86 ^ state.w18;

        state.w101 = state.w18 ^ state.w101;

        state.w101 = state.w9 & state.w101;

        state.w18 = state.w154 & state.w131;

        state.w18 = state.w5 ^ state.w18;

        state.w4 = state.w18 ^ state.w4;

        state.w4 = state.w64 & state.w4;

        state.w18 = state.w154 & ~state.w83;

        state.w18 = state.w115 ^ state.w18;

        state.w4 = state.w18 ^ state.w4;

        state.w4 = state.w9 & ~state.w4;

        state.w16 = state.w154 & ~state.w16;

        state.w16 = state.w26 ^ state.w16;

        state.w15 = state.w16 ^ state.w15;

        state.w16 = state.w154 & state.w83;

        state.w16 = state.w19 ^ state.w16;

        state.w23 = state.w16 ^ state.w23;

        state.w23 = state.w64 & state.w23;

        // This is the first read of w1 since it was set to w6 | w5 at the top, linking the
        // earliest gates to this late chain. w2 still holds w64 & ~(w5 & w6). Both words are
        // reused for new values soon after.
        state.w1 = state.w16 ^ state.w1;

        state.w2 = state.w1 ^ state.w2;

        state.w4 = state.w2 ^ state.w4;

        // w144 is read with its incoming value here; its only update comes much further down.
        state.w4 = state.w4 ^ state.w144;

        state.w2 = state.w154 & state.w131;

        state.w2 = state.w131 ^ state.w2;

        state.w2 = state.w2 & state.w6;

        state.w2 = state.w64 & ~state.w2;

        state.w2 = state.w15 ^ state.w2;

        state.w15 = state.w154 & ~state.w83;

        state.w15 = state.w83 ^ state.w15;

        state.w22 = state.w15 ^ state.w22;

        state.w22 = state.w64 & state.w22;

        state.w22 = state.w9 & ~state.w22;

        state.w22 = state.w2 ^ state.w22;

        state.w36 = state.w22 ^ state.w36;

        // w22, w2 and w15 all receive w36 & ~w136 and then diverge. w83 = (w136 | w36) ^ w36
        // equals w136 & ~w36, because XOR with w36 clears exactly the bits that w36 contributed.
        // With w136=1, w36=1, it gives 0.
        state.w22 = state.w36 & ~state.w136;

        state.w2 = state.w36 & ~state.w136;

        state.w15 = state.w36 & ~state.w136;

        state.w83 = state.w136 | state.w36;

        state.w83 = state.w36 ^ state.w83;

        state.w1 = state.w136 | state.w36;

        state.w16 = state.w154 & ~state.w131;

        state.w16 = state.w115 ^ state.w16;

        state.w115 = state.w16 ^ state.w6;

        state.w23 = state.w115 ^ state.w23;

        state.w101 = state.w23 ^ state.w101;

        state.w54 = state.w101 ^ state.w54;

        // These are the gates of w54 and w137. w26 = w137 & ~(w137 & ~w54) equals w54 & w137, the
        // same as w23. w86 = w137 | (w54 & ~w137) equals w137 | w54, the same as w101.
        state.w101 = state.w137 | state.w54;

        state.w23 = state.w54 & state.w137;

        state.w115 = state.w54 ^ state.w137;

        state.w19 = state.w137 & ~state.w54;

        state.w26 = state.w137 & ~state.w19;

        state.w18 = state.w54 & ~state.w137;

        state.w86 = state.w137 | state.w18;

        state.w16 = state.w6 | state.w16;

        state.w16 = state.w147 ^ state.w16;

        state.w153 = state.w16 ^ state.w153;

        state.w151 = state.w153 ^ state.w151;

        state.w88 = state.w151 ^ state.w88;

        state.w139 = state.w112 | state.w139;

        state.w139 = state.w40 ^ state.w139;

        state.w139 = state.w139 & ~state.w146;

        state.w90 = state.w112 | state.w90;

        state.w152 = state.w90 ^ state.w152;

        state.w152 = state.w148 | state.w152;

        state.w152 = state.w149 ^ state.w152;

        // w82 is updated only here. Its reads in the w81 and w140 chains saw the old value, and
        // every read below, including the w155 to w176 selector gates, sees this one.
        state.w82 = state.w152 ^ state.w82;

        // w181 and w182 are only read in this method, so they act as fixed masks below: AND-NOT
        // with w181 clears bits and OR with w182 sets them.
        state.w152 = state.w82 & ~state.w77;

        state.w149 = state.w152 & ~state.w181;

        state.w149 = state.w82 ^ state.w149;

        state.w90 = state.w76 | state.w149;

        state.w90 = state.w82 ^ state.w90;

        state.w90 = state.w182 | state.w90;

        // w112 and w40 get the same value, w152 & ~w76. Each is then combined with different
        // words.
        state.w112 = state.w152 & ~state.w76;

        state.w40 = state.w152 & ~state.w76;

        state.w155 = state.w82 & ~state.w155;

        state.w155 = state.w156 ^ state.w155;

        state.w156 = state.w41 & state.w155;

        state.w151 = state.w82 | state.w157;

        state.w151 = state.w151 & ~state.w41;

        state.w151 = state.w155 ^ state.w151;

        state.w155 = state.w77 & ~state.w82;

        state.w153 = state.w155 & ~state.w181;

        state.w16 = state.w153 & ~state.w76;

        state.w153 = state.w76 | state.w153;

        state.w158 = state.w82 | state.w158;

        state.w158 = state.w159 ^ state.w158;

        state.w156 = state.w158 ^ state.w156;

        state.w158 = state.w77 | state.w82;

        state.w147 = state.w181 | state.w158;

        state.w130 = state.w76 | state.w158;

        state.w130 = state.w158 ^ state.w130;

        state.w63 = state.w158 & ~state.w181;

        state.w63 = state.w77 ^ state.w63;

        state.w40 = state.w63 ^ state.w40;

        state.w40 = state.w182 | state.w40;

        state.w63 = state.w158 & ~state.w181;

        state.w21 = state.w158 & ~state.w181;

        state.w141 = state.w158 & ~state.w82;

        state.w70 = state.w181 | state.w141;

        state.w70 = state.w152 ^ state.w70;

        state.w93 = state.w158 & ~state.w181;

        state.w93 = state.w76 | state.w93;

        state.w160 = state.w82 & state.w160;

        state.w160 = state.w41 & ~state.w160;

        state.w97 = state.w77 & state.w82;

        state.w24 = state.w97 & ~state.w181;

        state.w24 = state.w82 ^ state.w24;

        state.w12 = state.w76 | state.w24;

        state.w24 = state.w24 & state.w76;

        state.w24 = state.w82 ^ state.w24;

        state.w24 = state.w182 | state.w24;

        state.w100 = state.w82 & ~state.w97;

        state.w62 = state.w181 | state.w100;

        state.w62 = state.w158 ^ state.w62;

        state.w153 = state.w62 ^ state.w153;

        state.w90 = state.w153 ^ state.w90;

        state.w21 = state.w100 ^ state.w21;

        state.w74 = state.w21 ^ state.w74;

        state.w74 = state.w74 & ~state.w182;

        state.w74 = state.w130 ^ state.w74;

        state.w74 = state.w113 & ~state.w74;

        state.w16 = state.w97 ^ state.w16;

        state.w130 = state.w97 & ~state.w181;

        state.w130 = state.w155 ^ state.w130;

        state.w155 = state.w181 | state.w82;

        state.w155 = state.w158 ^ state.w155;

        state.w155 = state.w76 & ~state.w155;

        state.w155 = state.w82 ^ state.w155;

        state.w155 = state.w155 & ~state.w182;

        state.w161 = state.w161 & ~state.w82;

        state.w162 = state.w82 & state.w162;

        state.w162 = state.w163 ^ state.w162;

        state.w162 = state.w41 & state.w162;

        state.w162 = state.w164 ^ state.w162;

        state.w162 = state.w76 | state.w162;

        state.w162 = state.w156 ^ state.w162;

        // w46 receives its second update here. The gates with w26 and w18 just below, and the w51
        // block at the end, use this new value, while all reads above used the earlier one.
        state.w46 = state.w162 ^ state.w46;

        state.w162 = state.w46 & ~state.w26;

        state.w162 = state.w54 ^ state.w162;

        state.w162 = state.w57 | state.w162;

        state.w156 = state.w46 & ~state.w18;

        state.w164 = state.w77 ^ state.w82;

        state.w163 = state.w164 & ~state.w181;

        state.w163 = state.w97 ^ state.w163;

        state.w12 = state.w163 ^ state.w12;

        state.w24 = state.w12 ^ state.w24;

        state.w147 = state.w164 ^ state.w147;

        state.w93 = state.w147 ^ state.w93;

        state.w40 = state.w93 ^ state.w40;

        state.w74 = state.w40 ^ state.w74;

        // w165 joins w27, w138, w49, w20, w60, w58 and w78 in gates of the form w165 & x or w165 &
        // ~x, each followed by XOR with a third word.
        state.w165 = state.w74 ^ state.w165;

        state.w74 = state.w165 & state.w27;

        state.w74 = state.w27 ^ state.w74;

        state.w40 = state.w58 ^ state.w165;

        state.w93 = state.w165 & state.w27;

        state.w93 = state.w138 ^ state.w93;

        state.w147 = state.w165 & state.w49;

        state.w12 = state.w165 & ~state.w27;

        state.w12 = state.w27 ^ state.w12;

        state.w163 = state.w165 & state.w138;

        state.w163 = state.w49 ^ state.w163;

        state.w97 = state.w165 & state.w20;

        state.w97 = state.w78 ^ state.w97;

        state.w78 = state.w165 & state.w78;

        state.w78 = state.w95 ^ state.w78;

        state.w158 = state.w165 & ~state.w60;

        state.w158 = state.w49 ^ state.w158;

        state.w21 = state.w165 & ~state.w27;

        state.w21 = state.w138 ^ state.w21;

        state.w100 = state.w165 & ~state.w27;

        state.w100 = state.w20 ^ state.w100;

        state.w153 = state.w165 & state.w60;

        state.w153 = state.w60 ^ state.w153;

        state.w62 = state.w165 & ~state.w58;

        state.w62 = state.w95 ^ state.w62;

        state.w95 = state.w165 & state.w27;

        state.w95 = state.w20 ^ state.w95;

        state.w20 = state.w164 & ~state.w181;

        state.w20 = state.w152 ^ state.w20;

        state.w112 = state.w20 ^ state.w112;

        state.w112 = state.w112 & ~state.w182;

        state.w112 = state.w113 & ~state.w112;

        state.w20 = state.w76 | state.w164;

        state.w20 = state.w149 ^ state.w20;

        state.w20 = state.w20 & ~state.w182;

        state.w20 = state.w16 ^ state.w20;

        state.w20 = state.w113 & state.w20;

        state.w20 = state.w90 ^ state.w20;

        state.w166 = state.w20 ^ state.w166;

        state.w63 = state.w164 ^ state.w63;

        state.w63 = state.w76 | state.w63;

        state.w63 = state.w70 ^ state.w63;

        state.w155 = state.w63 ^ state.w155;

        state.w112 = state.w155 ^ state.w112;

        state.w146 = state.w112 ^ state.w146;

        state.w167 = state.w167 & ~state.w82;

        state.w168 = state.w82 & state.w168;

        state.w168 = state.w41 & state.w168;

        state.w169 = state.w82 & ~state.w169;

        state.w169 = state.w170 ^ state.w169;

        state.w169 = state.w41 & state.w169;

        state.w169 = state.w161 ^ state.w169;

        state.w169 = state.w76 | state.w169;

        state.w171 = state.w82 & state.w171;

        state.w171 = state.w172 ^ state.w171;

        state.w171 = state.w41 & state.w171;

        state.w171 = state.w167 ^ state.w171;

        state.w171 = state.w76 | state.w171;

        state.w171 = state.w151 ^ state.w171;

        // w85 is updated here, after every gate above has read its earlier value.
        state.w85 = state.w171 ^ state.w85;

        state.w171 = state.w76 | state.w82;

        state.w171 = state.w130 ^ state.w171;

        state.w171 = state.w182 | state.w171;

        state.w173 = state.w82 & ~state.w173;

        state.w173 = state.w174 ^ state.w173;

        state.w174 = state.w181 | state.w82;

        state.w174 = state.w76 | state.w174;

        state.w174 = state.w141 ^ state.w174;

        state.w171 = state.w174 ^ state.w171;

        state.w171 = state.w113 & ~state.w171;

        state.w171 = state.w24 ^ state.w171;

        // w104, w36 and w136 produce the next batch of gates. w36 | w104, widened by w136, is
        // stored in w24. Then w171 = (w136 | w36 | w104) ^ w104 equals (w136 | w36) & ~w104.
        // Example: w136=0, w36=1, w104=1 gives 0.
        state.w104 = state.w171 ^ state.w104;

        state.w171 = state.w36 | state.w104;

        state.w24 = state.w136 | state.w171;

        state.w171 = state.w136 | state.w171;

        state.w171 = state.w104 ^ state.w171;

        state.w174 = state.w104 ^ state.w36;

        state.w141 = state.w136 | state.w174;

        state.w130 = state.w174 & ~state.w136;

        state.w151 = state.w174 ^ state.w136;

        state.w167 = state.w36 & ~state.w104;

        state.w172 = state.w36 & ~state.w167;

        state.w172 = state.w136 | state.w172;

        state.w172 = state.w167 ^ state.w172;

        state.w22 = state.w167 ^ state.w22;

        state.w130 = state.w167 ^ state.w130;

        state.w161 = state.w104 & state.w36;

        state.w161 = state.w161 ^ state.w136;

        state.w170 = state.w104 & ~state.w36;

        state.w112 = state.w36 | state.w170;

        state.w141 = state.w112 ^ state.w141;

        state.w112 = state.w112 & ~state.w136;

        state.w112 = state.w104 ^ state.w112;

        state.w155 = state.w136 | state.w170;

        state.w155 = state.w174 ^ state.w155;

        state.w174 = state.w170 & ~state.w136;

        state.w15 = state.w170 ^ state.w15;

        state.w175 = state.w82 & ~state.w175;

        state.w175 = state.w129 ^ state.w175;

        state.w175 = state.w41 & ~state.w175;

        state.w175 = state.w173 ^ state.w175;

        state.w169 = state.w175 ^ state.w169;

        // w106 is updated here. The w79 step near the top used its incoming value, and the gates
        // from here on, including those masked by w124, use the new one.
        state.w106 = state.w169 ^ state.w106;

        state.w171 = state.w171 & ~state.w106;

        state.w171 = state.w151 ^ state.w171;

        state.w169 = state.w83 & state.w106;

        state.w169 = state.w1 ^ state.w169;

        state.w169 = state.w124 & ~state.w169;

        state.w112 = state.w106 | state.w112;

        state.w2 = state.w106 & ~state.w2;

        state.w2 = state.w141 ^ state.w2;

        state.w83 = state.w83 & state.w106;

        state.w83 = state.w24 ^ state.w83;

        state.w169 = state.w83 ^ state.w169;

        state.w83 = state.w167 & ~state.w106;

        state.w83 = state.w167 ^ state.w83;

        state.w83 = state.w124 & ~state.w83;

        state.w83 = state.w2 ^ state.w83;

        state.w155 = state.w106 & ~state.w155;

        state.w155 = state.w151 ^ state.w155;

        state.w1 = state.w106 & ~state.w1;

        state.w1 = state.w130 ^ state.w1;

        state.w1 = state.w124 & ~state.w1;

        state.w1 = state.w112 ^ state.w1;

        state.w167 = state.w106 & ~state.w167;

        state.w167 = state.w104 ^ state.w167;

        state.w167 = state.w124 & ~state.w167;

        state.w167 = state.w171 ^ state.w167;

        state.w172 = state.w172 ^ state.w106;

        state.w171 = state.w106 & ~state.w161;

        state.w171 = state.w104 ^ state.w171;

        state.w171 = state.w171 & state.w124;

        state.w171 = state.w172 ^ state.w171;

        state.w161 = state.w106 | state.w161;

        state.w161 = state.w151 ^ state.w161;

        state.w161 = state.w124 & ~state.w161;

        state.w151 = state.w36 | state.w106;

        state.w15 = state.w15 & state.w106;

        state.w15 = state.w22 ^ state.w15;

        state.w15 = state.w124 & ~state.w15;

        state.w15 = state.w155 ^ state.w15;

        state.w155 = state.w106 & ~state.w36;

        state.w174 = state.w174 & state.w106;

        state.w174 = state.w36 ^ state.w174;

        state.w161 = state.w174 ^ state.w161;

        state.w174 = state.w106 & ~state.w36;

        state.w176 = state.w82 & state.w176;

        state.w176 = state.w177 ^ state.w176;

        state.w168 = state.w176 ^ state.w168;

        state.w168 = state.w168 & ~state.w76;

        state.w159 = state.w82 & ~state.w159;

        state.w159 = state.w178 ^ state.w159;

        state.w160 = state.w159 ^ state.w160;

        state.w168 = state.w160 ^ state.w168;

        // w143 is read with the value from its chain near w96, before w143 is reused as scratch
        // below. The w144 update that follows reads w143 and w142 before either changes again.
        state.w168 = state.w168 ^ state.w143;

        state.w144 = state.w143 & ~state.w144;

        state.w144 = state.w142 ^ state.w144;

        state.w140 = state.w144 ^ state.w140;

        state.w139 = state.w140 ^ state.w139;

        state.w14 = state.w139 ^ state.w14;

        state.w179 = state.w14 ^ state.w179;

        // Gates of w122, w179, w77 and w7, masked by w39 and w113, lead to w102, w30, w180 and
        // w51.
        state.w14 = state.w122 & ~state.w179;

        state.w139 = state.w77 & state.w14;

        state.w140 = state.w179 & state.w122;

        state.w142 = state.w77 & state.w140;

        state.w142 = state.w14 ^ state.w142;

        state.w142 = state.w7 | state.w142;

        state.w14 = state.w122 | state.w179;

        state.w14 = state.w77 & ~state.w14;

        state.w14 = state.w14 & state.w7;

        state.w14 = state.w98 ^ state.w14;

        state.w98 = state.w179 & ~state.w122;

        state.w143 = state.w77 & state.w98;

        state.w143 = state.w98 ^ state.w143;

        state.w143 = state.w143 & state.w7;

        state.w139 = state.w98 ^ state.w139;

        state.w160 = state.w7 | state.w139;

        state.w139 = state.w139 & state.w7;

        state.w98 = state.w122 | state.w98;

        state.w159 = state.w77 & state.w98;

        state.w159 = state.w140 ^ state.w159;

        state.w139 = state.w159 ^ state.w139;

        state.w98 = state.w98 ^ state.w77;

        state.w98 = state.w7 & state.w98;

        state.w98 = state.w72 ^ state.w98;

        state.w98 = state.w39 & ~state.w98;

        state.w72 = state.w179 & ~state.w7;

        state.w72 = state.w120 ^ state.w72;

        state.w72 = state.w39 & ~state.w72;

        state.w72 = state.w139 ^ state.w72;

        state.w72 = state.w72 & ~state.w113;

        state.w139 = state.w179 ^ state.w122;

        state.w56 = state.w139 ^ state.w56;

        state.w56 = state.w39 & state.w56;

        state.w56 = state.w14 ^ state.w56;

        state.w14 = state.w77 & ~state.w139;

        state.w14 = state.w122 ^ state.w14;

        state.w120 = state.w7 | state.w14;

        state.w14 = state.w7 | state.w14;

        state.w159 = state.w77 & ~state.w139;

        state.w159 = state.w179 ^ state.w159;

        state.w14 = state.w159 ^ state.w14;

        state.w14 = state.w39 & ~state.w14;

        state.w14 = state.w160 ^ state.w14;

        state.w14 = state.w14 & ~state.w113;

        state.w160 = state.w77 & ~state.w139;

        state.w160 = state.w7 | state.w160;

        state.w140 = state.w77 & ~state.w179;

        state.w140 = state.w139 ^ state.w140;

        state.w140 = state.w140 ^ state.w7;

        state.w59 = state.w179 ^ state.w59;

        state.w142 = state.w59 ^ state.w142;

        state.w81 = state.w142 ^ state.w81;

        state.w14 = state.w81 ^ state.w14;

        state.w102 = state.w14 ^ state.w102;

        // Uses w102 right after its update. w93 still holds w138 ^ (w165 & w27) from the w165
        // block.
        state.w93 = state.w93 & ~state.w102;

        state.w14 = state.w39 & state.w59;

        state.w14 = state.w140 ^ state.w14;

        state.w72 = state.w14 ^ state.w72;

        // w30 gets its only update here and is combined at once with w106 and w36 in the gates
        // that follow.
        state.w30 = state.w72 ^ state.w30;

        state.w72 = state.w30 ^ state.w106;

        state.w14 = state.w36 | state.w30;

        state.w14 = state.w72 ^ state.w14;

        state.w140 = state.w30 & ~state.w106;

        state.w81 = state.w140 & ~state.w36;

        state.w142 = state.w140 & ~state.w36;

        state.w178 = state.w106 | state.w140;

        state.w176 = state.w178 & ~state.w36;

        state.w177 = state.w178 & ~state.w36;

        state.w177 = state.w106 ^ state.w177;

        state.w174 = state.w140 ^ state.w174;

        state.w22 = state.w140 & ~state.w36;

        state.w22 = state.w106 ^ state.w22;

        state.w172 = state.w30 | state.w106;

        state.w151 = state.w172 ^ state.w151;

        state.w172 = state.w30 & ~state.w36;

        state.w112 = state.w106 & ~state.w30;

        state.w142 = state.w112 ^ state.w142;

        state.w130 = state.w106 & ~state.w112;

        state.w176 = state.w130 ^ state.w176;

        state.w2 = state.w36 | state.w130;

        state.w2 = state.w112 ^ state.w2;

        state.w24 = state.w112 & ~state.w36;

        state.w24 = state.w178 ^ state.w24;

        state.w178 = state.w112 ^ state.w36;

        state.w141 = state.w30 & ~state.w36;

        state.w141 = state.w30 ^ state.w141;

        state.w175 = state.w30 & state.w106;

        state.w175 = state.w175 & ~state.w36;

        state.w175 = state.w130 ^ state.w175;

        state.w120 = state.w59 ^ state.w120;

        state.w120 = state.w39 & state.w120;

        state.w160 = state.w59 ^ state.w160;

        state.w120 = state.w160 ^ state.w120;

        state.w120 = state.w120 | state.w113;

        state.w120 = state.w56 ^ state.w120;

        state.w180 = state.w120 ^ state.w180;

        state.w120 = state.w77 & state.w179;

        state.w120 = state.w139 ^ state.w120;

        state.w139 = state.w7 & state.w120;

        state.w139 = state.w59 ^ state.w139;

        state.w98 = state.w139 ^ state.w98;

        state.w120 = state.w7 & ~state.w120;

        state.w120 = state.w159 ^ state.w120;

        state.w120 = state.w39 & state.w120;

        state.w120 = state.w143 ^ state.w120;

        state.w120 = state.w113 | state.w120;

        state.w120 = state.w98 ^ state.w120;

        // w51 is updated here. The earlier masks with w51 used its incoming value, and the final
        // gates combine the new w51 with w137, w18, w19, w115, w54, w46 and w57.
        state.w51 = state.w120 ^ state.w51;

        state.w120 = state.w51 & state.w137;

        state.w120 = state.w137 ^ state.w120;

        state.w120 = state.w46 & ~state.w120;

        state.w98 = state.w51 & state.w18;

        state.w98 = state.w137 ^ state.w98;

        state.w143 = state.w46 & ~state.w98;

        state.w98 = state.w46 & ~state.w98;

        state.w159 = state.w137 ^ state.w51;

        state.w159 = state.w46 & ~state.w159;

        state.w139 = state.w51 & state.w115;

        state.w139 = state.w115 ^ state.w139;

        state.w59 = state.w46 & ~state.w51;

        state.w56 = state.w51 & state.w137;

        state.w56 = state.w26 ^ state.w56;

        state.w56 = state.w46 & ~state.w56;

        state.w160 = state.w51 & ~state.w18;

        state.w160 = state.w19 ^ state.w160;

        state.w59 = state.w160 ^ state.w59;

        state.w120 = state.w160 ^ state.w120;

        state.w120 = state.w120 & ~state.w57;

        state.w160 = state.w51 & ~state.w137;

        state.w160 = state.w19 ^ state.w160;

        state.w160 = state.w46 & state.w160;

        state.w130 = state.w51 & state.w19;

        state.w130 = state.w19 ^ state.w130;

        state.w173 = state.w51 & ~state.w19;

        state.w173 = state.w54 ^ state.w173;

        state.w159 = state.w173 ^ state.w159;

        state.w159 = state.w159 & ~state.w57;

        state.w101 = state.w51 & ~state.w101;

        state.w101 = state.w101 & ~state.w46;

        state.w101 = state.w57 | state.w101;

        state.w101 = state.w59 ^ state.w101;

        state.w59 = state.w51 & state.w54;

        state.w59 = state.w26 ^ state.w59;

        state.w59 = state.w46 & ~state.w59;

        state.w173 = state.w51 & state.w137;

        state.w173 = state.w46 & ~state.w173;

        state.w173 = state.w139 ^ state.w173;

        state.w173 = state.w173 & ~state.w57;

        state.w170 = state.w51 & ~state.w19;

        state.w170 = state.w137 ^ state.w170;

        // w156, last set to w46 & ~w18 after w46's second update, is XORed with w170 = w137 ^ (w51
        // & ~w19). The result is folded into w162 by XOR, which ends the call.
        state.w156 = state.w170 ^ state.w156;

        state.w162 = state.w156 ^ state.w162;
    }
}
