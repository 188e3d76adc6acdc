package unnamed;

/** A round that turns one block into another; the rounds here rewrite a shared CipherState instead. */
interface BlockTransform {
    void processBlock(byte[] in, byte[] out);
}
