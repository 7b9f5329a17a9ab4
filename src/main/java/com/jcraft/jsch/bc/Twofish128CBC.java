package com.jcraft.jsch.bc;

/*
 * Twofish128CBC encrypt/decrypt.
 */
public class Twofish128CBC extends TwofishCBC {

  /**
   * Shared by getIVSize and getBlockSize, so both report 16 bytes.
   */
  private static final int bsize = 16;

  public Twofish128CBC() {
    super();
  }

  @Override
  public final int getIVSize() {
    return bsize;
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
   * Declares CBC mode. With isAEAD false and tag size 0, no tag is expected, and updateAAD and
   * doFinal do nothing here.
   */
  @Override
  public final boolean isCBC() {
    return true;
  }
}
