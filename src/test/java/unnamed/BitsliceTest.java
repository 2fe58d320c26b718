/*
 * Tests three BlockTransform rounds that rewrite a CipherState's long fields rather than their
 * byte arguments. Fields are read and written by reflection through one shared array, so index i
 * in every long[] means the same field. Each test seeds the state from a fixed Random and runs
 * rounds. It checks that a round changes the state but not its arrays, that all 64 bit positions
 * compute independently, and that stated identities hold after the three rounds.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Test;

public class BitsliceTest {
    /**
     * Every declared field is read and set as a long, so CipherState must hold only long fields.
     */
    private static final Field[] words = CipherState.class.getDeclaredFields();

    private static BlockTransform[] rounds(CipherState state) {
        // Index r picks the round under test, and each test loops r from 0 to 2 in this order.
        return new BlockTransform[]{new BitsliceRound(state), new BitsliceSboxRound(state), new BitslicedRound(state)};
    }

    private static long[] read(CipherState state) throws Exception {
        long[] values = new long[words.length];
        for (int i = 0; i < words.length; i++) values[i] = words[i].getLong(state);
        return values;
    }

    private static CipherState state(long[] values) throws Exception {
        CipherState state = new CipherState();
        for (int i = 0; i < words.length; i++) words[i].setLong(state, values[i]);
        return state;
    }

    private static long[] random(long seed) {
        // A fixed seed draws the same values on every run, so a failure repeats.
        Random random = new Random(seed);
        long[] values = new long[words.length];
        for (int i = 0; i < values.length; i++) values[i] = random.nextLong();
        return values;
    }

    @Test
    public void eachRoundRewritesTheStateInPlaceAndLeavesTheBytes() throws Exception {
        for (int r = 0; r < 3; r++) {
            CipherState state = state(random(r));
            long[] before = read(state);
            byte[] input = {1, 2, 3}, output = {4, 5, 6};
            rounds(state)[r].transform(input, output);
            assertNotEquals(java.util.Arrays.toString(before), java.util.Arrays.toString(read(state)));
            assertArrayEquals(new byte[]{1, 2, 3}, input);
            assertArrayEquals(new byte[]{4, 5, 6}, output);
        }
    }

    /** Each bit position is its own copy of the circuit: bit k of a 64-bit run equals a 1-bit run. */
    @Test
    public void bitPositionsAreIndependent() throws Exception {
        for (int r = 0; r < 3; r++) {
            long[] inputs = random(10 + r);
            CipherState wide = state(inputs);
            // The rounds run with null arrays, which passes only if these rounds never dereference
            // them.
            rounds(wide)[r].transform(null, null);
            long[] wideOut = read(wide);
            for (int bit : new int[]{0, 17, 63}) {
                long[] single = new long[inputs.length];
                // Bit position bit of every word moves to bit 0, so the narrow state holds only
                // zeros and ones; for bit 63 the unsigned shift avoids sign fill.
                for (int i = 0; i < single.length; i++) single[i] = (inputs[i] >>> bit) & 1;
                CipherState narrow = state(single);
                rounds(narrow)[r].transform(null, null);
                long[] narrowOut = read(narrow);
                for (int i = 0; i < single.length; i++)
                    assertEquals(words[i].getName(), (wideOut[i] >>> bit) & 1, narrowOut[i] & 1);
            }
        }
    }

    /** The identities the comments state: read-only words keep their value, w5 folds w1..w4 once. */
    @Test
    public void statedIdentitiesHold() throws Exception {
        CipherState state = state(random(42));
        long slice29 = state.slice29, lane28 = state.lane28;
        long w1 = state.w1, w2 = state.w2, w3 = state.w3, w4 = state.w4, w5 = state.w5;
        // All three rounds run in order on one state, so the checks below hold for their
        // composition.
        for (BlockTransform round : rounds(state)) round.transform(null, null);
        assertEquals(slice29, state.slice29);
        assertEquals(lane28, state.lane28);
        assertEquals(w5 ^ w4 ^ (w3 & ~(w2 ^ w1)), state.w5);
    }
}
