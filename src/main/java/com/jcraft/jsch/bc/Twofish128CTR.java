package com.jcraft.jsch.bc;

/**
 * Twofish128CTR encrypt/decrypt
 */
public class Twofish128CTR extends TwofishCTR {

  /**
   * Shared by getIVSize and getBlockSize, so both report 16 bytes.
   */
  private static final int bsize = 16;

  public Twofish128CTR() {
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
   * Counter mode, not CBC. With isAEAD false and tag size 0, updateAAD and doFinal have empty
   * bodies here.
   */
  @Override
  public final boolean isCBC() {
    return false;
  }
}
