/*
 * Lets Glide read the same ByteBuffer more than once: each rewindAndGet moves the position back to
 * 0 and returns the same buffer. The nested Factory creates one rewinder per buffer. Nothing is
 * held beyond the buffer, so cleanup has nothing to free.
 */
package app.data.buffer;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  private final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public void cleanup() {
  }

  /**
   * The cast calls Buffer.position(int) rather than ByteBuffer's covariant override, so the call
   * also links on runtimes whose ByteBuffer lacks that override. Only the position is reset and
   * the limit stays as it is, so a buffer already read to its end can be read again in full.
   */
  @Override
  @NonNull
  public ByteBuffer rewindAndGet() {
    ((Buffer) this.buffer).position(0);
    return this.buffer;
  }

  public static class Factory implements DataRewinder.Factory<ByteBuffer> {

    @Override
    @NonNull
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    @NonNull
    public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
      return new ByteBufferRewinder(buffer);
    }
  }
}
