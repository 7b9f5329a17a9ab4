/*
 * Read accessors for a message holding a challenge id and a credential id, each as a string or as
 * bytes, plus proof bytes.
 */
package unnamed;

public interface CredentialChallengeOrBuilder extends ProtoMessageOrBuilder {
    String getChallengeId();

    ByteSequence getChallengeIdBytes();

    @Override
    DefaultMessage getDefaultInstanceForType();

    String getCredentialId();

    ByteSequence getCredentialIdBytes();

    ByteSequence getProof();

    @Override
    boolean isInitialized();
}
