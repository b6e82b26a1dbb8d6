/*
 * Wraps a byte array as a Glide Resource so raw bytes can pass through Glide's pipeline. The
 * reported size is the array length, and recycling does nothing.
 */
package app.data.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
  private final byte[] data;

  public ByteArrayResource(byte[] bytes) {
    // checkNotNull throws NullPointerException here, so get never returns null.
    this.data = Preconditions.checkNotNull(bytes);
  }

  @Override
  @NonNull
  public byte[] get() {
    return this.data;
  }

  @Override
  @NonNull
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public int getSize() {
    return this.data.length;
  }

  @Override
  public void recycle() {
  }
}
