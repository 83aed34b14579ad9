package com;

/**
 * One step of a bitsliced circuit over a shared {@link BitsliceState}.
 */
interface BlockProcessor {
    void processBlock(byte[] input, byte[] output);
}
