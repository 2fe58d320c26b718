package unnamed;

/**
 * One step over a block: reads input and writes output, or works on state of its own.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
