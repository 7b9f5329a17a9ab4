package com.jcraft.jsch.bc;

/*
 * Twofish192CBC encrypt/decrypt.
 */
public class Twofish192CBC extends TwofishCBC {

  /**
   * Returned only by getBlockSize. getIVSize returns a literal 16, so the two values differ: 24
   * versus 16.
   */
  private static final int bsize = 24;

  public Twofish192CBC() {
    super();
  }

  @Override
  public final int getIVSize() {
    return 16;
  }

  @Override
  public final int getBlockSize() {
    return bsize;
  }

  @Override
  public final int getTagSize() {
    return 0;
  }

  @Override
  public final void doFinal(byte[] foo, int s1, int len, byte[] bar, int s2) {
  }

  @Override
  public final void update(int foo) {
  }

  @Override
  public final boolean isAEAD() {
    return false;
  }

  @Override
  public final boolean isChaCha20() {
    return false;
  }

  @Override
  public final void updateAAD(byte[] foo, int s1, int len) {
  }

  /**
   * Declares CBC mode, with no tag (size 0) and no associated data; updateAAD and doFinal do
   * nothing.
   */
  @Override
  public final boolean isCBC() {
    return true;
  }
}
