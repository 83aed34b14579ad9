/*
 * Tests three processors that share one BitsliceState, reading and writing every field of the
 * state by reflection. randomState fills each field from a seeded Random so that runs repeat, and
 * fields snapshots the values in the same FIELDS order. run drives a processor once through
 * BlockProcessor and checks that its byte arrays stay as given.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

public class BitsliceTest {
    private static final Field[] FIELDS = BitsliceState.class.getDeclaredFields();

    private static BitsliceState randomState(long seed) throws Exception {
        Random random = new Random(seed);
        BitsliceState state = new BitsliceState();
        for (Field field : FIELDS) {
            field.setLong(state, random.nextLong());
        }
        return state;
    }

    private static long[] fields(BitsliceState state) throws Exception {
        long[] values = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getLong(state);
        }
        return values;
    }

    // Runs the processor once on the state through BlockProcessor; the arrays stay untouched.
    private static void run(BlockProcessor processor) {
        byte[] input = {1, 2, 3, 4};
        byte[] output = new byte[4];
        processor.processBlock(input, output);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, input);
        assertArrayEquals(new byte[4], output);
    }

    // Once and twice give different states: the processors fold the previous values in.
    private static void assertTwiceDiffersFromOnce(Function<BitsliceState, BlockProcessor> make) throws Exception {
        BitsliceState state = randomState(7);
        BlockProcessor processor = make.apply(state);
        run(processor);
        long[] once = fields(state);
        run(processor);
        // Comparing whole snapshots fails only if every field came back equal, so one changed
        // field is enough to pass.
        assertFalse(Arrays.equals(once, fields(state)));
    }

    @Test
    public void blockProcessorLeavesNAndFCombinationsAsItsLastCommentSays() throws Exception {
        BitsliceState state = randomState(1);
        run(new BitsliceBlockProcessor(state, (byte) 0));
        // With seed 1, the processor must leave bt and bv equal to N with F's bits cleared, and bo
        // and W equal to N masked by F.
        assertEquals(state.N & ~state.F, state.bt);
        assertEquals(state.N & ~state.F, state.bv);
        assertEquals(state.N & state.F, state.bo);
        assertEquals(state.N & state.F, state.W);
        assertTwiceDiffersFromOnce(s -> new BitsliceBlockProcessor(s, (byte) 0));
    }

    @Test
    public void round2RunsThroughBlockProcessor() throws Exception {
        assertTwiceDiffersFromOnce(s -> new BitsliceRound2(s, (byte) 0));
    }

    @Test
    public void transformRunsThroughBlockProcessor() throws Exception {
        assertTwiceDiffersFromOnce(s -> new BitslicedTransform(s, (byte) 0));
    }

    @Test
    public void eachBitLaneIsIndependent() throws Exception {
        BitsliceState full = randomState(3);
        // Lane 37 of each field is copied to bit 0 of the same field in single, and all other bits
        // stay zero.
        int lane = 37;
        BitsliceState single = new BitsliceState();
        for (Field field : FIELDS) {
            field.setLong(single, (field.getLong(full) >>> lane) & 1);
        }
        // Both states go through the same three processors in the same order.
        for (BitsliceState state : new BitsliceState[]{full, single}) {
            run(new BitsliceBlockProcessor(state, (byte) 0));
            run(new BitsliceRound2(state, (byte) 0));
            run(new BitslicedTransform(state, (byte) 0));
        }
        long[] fullResult = fields(full), singleResult = fields(single);
        for (int i = 0; i < FIELDS.length; i++) {
            // The whole long is compared, so single's result must be exactly 0 or 1. Any bit set
            // outside lane 0 fails, as does any mismatch with bit 37 of the full run, which would
            // show lanes mixing.
            assertEquals(FIELDS[i].getName(), (fullResult[i] >>> lane) & 1, singleResult[i]);
        }
    }
}
