/*
 * Tests for four BlockTransform rounds, all acting on one CipherState whose fields are read and
 * written as ints by reflection. One test checks that StateRoundTransform on an all-zero state
 * changes exactly five named fields and leaves its byte arrays alone. The other runs the four
 * rounds in order on a random state, and on 32 single-lane copies of it. Every bit of the full
 * result must equal the matching copy's result, showing each bit lane is computed on its own.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Random;
import org.junit.Test;

public class CipherRoundsTest {

    /**
     * Every declared field of CipherState; both tests treat each one as an int.
     */
    private static final Field[] FIELDS = CipherState.class.getDeclaredFields();

    private static BlockTransform[] rounds(CipherState state) {
        return new BlockTransform[]{new BitsliceRound(state), new BitslicedRounds(state), new CipherRound(state), new StateRoundTransform(state)};
    }

    private static int get(CipherState state, String name) throws Exception {
        return CipherState.class.getDeclaredField(name).getInt(state);
    }

    @Test
    public void stateRoundOnZeroStateSetsOnlyTheDocumentedWords() throws Exception {
        CipherState state = new CipherState();
        byte[] in = {1, 2, 3}, out = {4, 5};
        new StateRoundTransform(state).processBlock(in, out);
        for (Field field : FIELDS) {
            // Only these five fields may become -1; every other field must stay 0.
            boolean set = field.getName().matches("x(82|160|167|174|178)");
            assertEquals(field.getName(), set ? -1 : 0, field.getInt(state));
        }
        assertEquals(~get(state, "x44"), get(state, "x160"));
        assertArrayEquals(new byte[]{1, 2, 3}, in);
        assertArrayEquals(new byte[]{4, 5}, out);
    }

    /** The four rounds chained on one shared state act on every bit lane alone. */
    @Test
    public void roundsOnSharedStateWorkLaneByLane() throws Exception {
        // A fixed seed keeps the random state the same on every run.
        Random random = new Random(7);
        CipherState whole = new CipherState();
        for (Field field : FIELDS) {
            field.setInt(whole, random.nextInt());
        }
        CipherState[] lanes = new CipherState[32];
        for (int lane = 0; lane < 32; lane++) {
            lanes[lane] = new CipherState();
            for (Field field : FIELDS) {
                // Lane copies hold each field as all ones or zero: -(bit) is -1 when the field's
                // bit at this lane is set. For example, a value of 5 gives -1 at lane 2 and 0 at
                // lane 1.
                field.setInt(lanes[lane], -((field.getInt(whole) >>> lane) & 1));
            }
        }
        for (BlockTransform round : rounds(whole)) {
            // Null buffers are passed, so the rounds are expected to read and write only the
            // shared state.
            round.processBlock(null, null);
        }
        for (int lane = 0; lane < 32; lane++) {
            for (BlockTransform round : rounds(lanes[lane])) {
                round.processBlock(null, null);
            }
            for (Field field : FIELDS) {
                int bit = (field.getInt(whole) >>> lane) & 1;
                // The full state's bit at this lane must match the single-lane run, written as -1
                // or 0.
                assertEquals(field.getName() + " lane " + lane, -bit, field.getInt(lanes[lane]));
            }
        }
    }
}
