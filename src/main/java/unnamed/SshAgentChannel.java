/*
 * Answers key-agent requests that arrive on a channel, using the session's identity list. Each
 * incoming chunk is appended to inputBuffer; once a whole length-prefixed request is present, its
 * command byte selects a reply, which is built in responseBuffer. The reply is then framed into
 * outputBuffer and written through the session along with agentProxy. Identity reads and changes
 * go through the VariantHolder taken from the session's JSchClient, with locks held on the holder
 * or on its copied entry Vector.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

public final class SshAgentChannel extends ChannelBase {
   @Override
   public final void onRemoteEof() {
      // super runs first, then this side sends its own EOF at once.
      super.onRemoteEof();
      this.sendEofNow();
   }

   @Override
   public final void confirmOpen() {
      try {
         // Any exception while confirming marks the channel failed and closes it instead of
         // propagating.
         this.confirmOpening();
      } catch (Exception e) {
         this.failed = true;
         this.closeChannel();
      }
   }

   public PacketBuffer inputBuffer = new PacketBuffer();
   public PacketBuffer outputBuffer;
   public AgentProxy agentProxy;
   public PacketBuffer responseBuffer = new PacketBuffer();

   @Override
   public final void processPacket(byte[] data, int offset, int length) {
      if (this.agentProxy == null) {
         // Created on the first packet with size packetSize and reused afterwards; agentProxy is
         // built around this same buffer.
         PacketBuffer buffer = this.outputBuffer = new PacketBuffer(this.packetSize);
         this.agentProxy = new AgentProxy(buffer);
      }

      // grow the input buffer so that the new data fits
      PacketBuffer input = this.inputBuffer;
      byte[] current = input.buffer;
      // For example, writeIndex 10 and length 20 need 30 bytes, so a 16-byte array is replaced by
      // a 30-byte one holding the old contents.
      int required = input.writeIndex + length;
      if (current.length < required) {
         byte[] grown = new byte[required];
         System.arraycopy(current, 0, grown, 0, current.length);
         this.inputBuffer.buffer = grown;
      }

      this.inputBuffer.putBytes(data, offset, length);
      int messageLength = this.inputBuffer.getInt();
      int available = this.inputBuffer.getLength();
      PacketBuffer received = this.inputBuffer;
      // If the declared length exceeds what is buffered, readIndex steps back over the 4-byte
      // length just read, so a later packet reads it again from the same place.
      if (messageLength > available) {
         // the message is incomplete, wait for more data
         received.readIndex -= 4;
         return;
      }

      int command = received.getCommand();

      com.jcraft.jsch.SshSession currentSession;
      try {
         currentSession = this.getSession();
      } catch (com.jcraft.jsch.JSchException e) {
         // processPacket declares no checked exception, so a session failure leaves as an
         // IOException thrown unchecked.
         throw sneakyThrow(new IOException(e.toString(), e));
      }

      JSchClient state = currentSession.jsch;
      VariantHolder identities;
      // The holder is read under the JSchClient's lock.
      synchronized(state) {
         identities = state.holder;
      }

      this.responseBuffer.reset();
      // Two passes run over the copied entries because the count is written before the blobs; both
      // passes skip keys whose getKeyBytes is null, so the count matches what is written.
      if (command == 11) {
         this.responseBuffer.putByte((byte)12);
         Vector entries = identities.copyEntries();
         synchronized(entries) {
            int count = 0;
            for(int index = 0; index < entries.size(); ++index) {
               if (((KeyHolder)entries.elementAt(index)).key.getKeyBytes() != null) {
                  ++count;
               }
            }

            this.responseBuffer.putInt(count);

            for(int index = 0; index < entries.size(); ++index) {
               byte[] blob = ((KeyHolder)entries.elementAt(index)).key.getKeyBytes();
               if (blob != null) {
                  PacketBuffer response = this.responseBuffer;
                  response.putInt(blob.length);
                  response.putBytes(blob, 0, blob.length);
                  // Each blob is followed by ByteArrays.EMPTY written as a string field.
                  this.responseBuffer.putString(ByteArrays.EMPTY);
               }
            }
         }
      } else if (command == 1) {
         // Command 1 always answers type 2 with a count of 0.
         this.responseBuffer.putByte((byte)2);
         this.responseBuffer.putInt(0);
      } else if (command == 13) {
         // The key blob, the payload and the flags are read in that order.
         byte[] blob = this.inputBuffer.getString();
         byte[] payload = this.inputBuffer.getString();
         int flags = this.inputBuffer.getInt();
         Vector entries = identities.copyEntries();
         KeyHolder identity;
         synchronized(entries) {
            int index = 0;

            while(true) {
               if (index >= entries.size()) {
                  identity = null;
                  break;
               }

               identity = (KeyHolder)entries.elementAt(index);
               // The first entry with equal key bytes whose pair is not encrypted wins; an
               // encrypted match is skipped and the scan goes on.
               if (identity.key.getKeyBytes() != null && ByteArrays.equal(blob, identity.key.getKeyBytes())) {
                  if (!identity.key.pair.isEncrypted()) {
                     break;
                  }
               }

               ++index;
            }
         }

         byte[] signature = null;
         if (identity != null) {
            // The key type is the first string inside the requested blob.
            byte[] keyType = (new PacketBuffer(blob)).getString();
            if (new String(keyType, 0, keyType.length, StandardCharsets.UTF_8).equals("ssh-rsa")) {
               KeyHolder.Key keyPair = identity.key;
               // When flag bits 2 and 4 are both set, bit 2 is checked first, so rsa-sha2-256 is
               // used.
               if ((flags & 2) != 0) {
                  signature = keyPair.signWithAlgorithm("rsa-sha2-256", payload);
               } else if ((flags & 4) != 0) {
                  signature = keyPair.signWithAlgorithm("rsa-sha2-512", payload);
               } else {
                  signature = keyPair.signWithAlgorithm("ssh-rsa", payload);
               }
            } else {
               signature = identity.key.sign(payload);
            }
         }

         PacketBuffer response = this.responseBuffer;
         // No matching identity, or a null signature, gives a reply of the single byte 30.
         if (signature == null) {
            response.putByte((byte)30);
         } else {
            response.putByte((byte)14);
            PacketBuffer signatureResponse = this.responseBuffer;
            signatureResponse.putInt(signature.length);
            signatureResponse.putBytes(signature, 0, signature.length);
         }
      } else if (command == 18) {
         // Removal goes by the key bytes in the request; the reply is 6 whatever removeByBytes
         // does.
         identities.removeByBytes(this.inputBuffer.getString());
         this.responseBuffer.putByte((byte)6);
      } else if (command == 9) {
         // Command 9 answers 6 without changing any identity.
         this.responseBuffer.putByte((byte)6);
      } else if (command == 19) {
         // Every key is destroyed and its field nulled before the Vector in identities.first is
         // emptied, all while the identities lock is held.
         synchronized(identities) {
            for(int index = 0; index < ((Vector)identities.first).size(); ++index) {
               KeyHolder identity = (KeyHolder)((Vector)identities.first).elementAt(index);
               identity.key.destroy();
               identity.key = null;
            }

            ((Vector)identities.first).removeAllElements();
         }

         this.responseBuffer.putByte((byte)6);
      } else {
         PacketBuffer pending = this.inputBuffer;
         if (command == 17) {
            // The rest of the buffered request is taken as the key data.
            int keyLength = pending.getLength();
            byte[] keyBlob = new byte[keyLength];
            this.inputBuffer.getBytes(keyBlob, 0, keyLength);
            boolean added = true;
            synchronized(identities) {
               try {
                  // The bytes are loaded as a private key with no public key; any JSchException
                  // changes the reply to 5.
                  KeyHolder.Key keyPair = new KeyHolder.Key(com.jcraft.jsch.KeyPair.load((com.jcraft.jsch.JSch)identities.second, keyBlob, null));
                  KeyHolder identity = new KeyHolder();
                  identity.key = keyPair;
                  identities.addIfAbsent(identity);
               } catch (com.jcraft.jsch.JSchException e) {
                  added = false;
               }
            }

            this.responseBuffer.putByte(added ? (byte)6 : (byte)5);
         } else {
            // skip the body of an unsupported request
            int readIndex = pending.readIndex;
            // readIndex moves past the remaining bytes so they are not read as the start of a
            // later request.
            pending.readIndex = pending.getLength() + readIndex;
            this.responseBuffer.putByte((byte)5);
         }
      }

      // The reply is copied out, then outputBuffer gets byte 94, the channel id, packetLength and
      // the reply prefixed by its own length; for example, a 5-byte reply gives packetLength 9,
      // then 5, then the 5 bytes.
      int responseLength = this.responseBuffer.getLength();
      byte[] response = new byte[responseLength];
      this.responseBuffer.getBytes(response, 0, responseLength);
      // agentProxy is reset before outputBuffer is filled with the new frame.
      this.agentProxy.reset();
      this.outputBuffer.putByte((byte)94);
      this.outputBuffer.putInt(this.channelId);
      int packetLength = responseLength + 4;
      this.outputBuffer.putInt(packetLength);
      PacketBuffer output = this.outputBuffer;
      output.putInt(responseLength);
      output.putBytes(response, 0, responseLength);

      try {
         this.getSession().writeChannelPacket(this.agentProxy, this, packetLength);
      } catch (Exception e) {
         // a failed write is ignored
      }
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
