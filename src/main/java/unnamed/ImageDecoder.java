/*
 * Reads a raster image from a stream into an ImageHeader. decode wraps the stream in a buffer and
 * has readHeader fill format, width, height, depth and the flip flag from a fixed-size header. It
 * then fills pixels for formats 2, 3 and 10, reading them raw or as run-length packets, and
 * reverses the row order when the flip flag is set. Each failure path closes the stream and
 * returns the header as far as it got, so the caller always gets a non-null result, with pixels
 * possibly unset.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageDecoder
{
    public static ImageHeader decode(InputStream istream) throws IOException
    {
        ImageHeader image_data = new ImageHeader();
        InputStream in = null;

        try
        {
            in = new BufferedInputStream(istream);
        }
        catch (Exception ex)
        {
            // If wrapping fails, the empty header is returned and the caller's stream is left
            // open.
            return image_data;
        }

        try
        {
            readHeader(in, image_data);
        }
        catch (Exception ex)
        {
            // Closing the buffered wrapper also closes the caller's stream, so every exit below
            // closes exactly once.
            in.close();
            return image_data;
        }

        int format = image_data.format;

        // Format 1 yields the header only; no pixel data is read.
        if (format == 1)
        {
            in.close();
            return image_data;
        }
        else if (format == 2 || format == 3 || format == 10)
        {
            int offset = 0;
            // Example: depth 24 at 100 by 50 gives 3 * 50 * 100 = 15000 bytes. A depth that is not
            // a multiple of 8 is truncated by the integer division.
            int bytes = (image_data.depth / 8) * image_data.height * image_data.width; // bytes per pixel * size

            image_data.pixels = new byte[bytes];

            try
            {
                if (format == 10) // run-length encoded
                {
                    byte[] color = new byte[4];
                    int color_bytes = image_data.depth / 8;
                    int rle_size = 0;
                    int rle_value = 0;
                    boolean is_rle_data = false;
                    int n = 0;

                    // Each packet header covers one pixel that is read now plus rle_size more. For
                    // example, 0x83 sets the repeat bit and a count of 3, so one color is read and
                    // reused for 3 later pixels, 4 in all. 0x02 has no repeat bit, so 3 colors are
                    // read in a row.
                    loop:
                    for (n = 0; n < (image_data.height * image_data.width); ++n)
                    {
                        if (rle_size != 0)
                        {
                            rle_size -= 1;
                            is_rle_data = rle_value != 0;
                        }
                        else
                        {
                            int data = in.read();

                            if (data == -1)
                            {
                                // A short stream ends decoding early, and the remaining pixel
                                // bytes stay zero from the new array.
                                break loop;
                            }

                            // Bit 7 selects a repeated packet, and the low seven bits are kept as
                            // the count of extra pixels.
                            rle_value = (data & 0x80);

                            if (rle_value != 0)
                            {
                                data -= 128;
                            }

                            rle_size = data;
                            is_rle_data = false;
                        }

                        if (is_rle_data == false)
                        {
                            int rv = in.read(color, 0, color_bytes);

                            if (rv != color_bytes)
                            {
                                break loop;
                            }

                            // The three XORs swap bytes 0 and 2 of the pixel in place. One- and
                            // two-byte pixels are copied as read.
                            if (color_bytes >= 3)
                            {
                                color[0] ^= color[2];
                                color[2] ^= color[0];
                                color[0] ^= color[2];
                            }
                        }

                        System.arraycopy(color, 0, image_data.pixels, offset, color_bytes);
                        offset += color_bytes;
                    }
                }
                else
                {
                    int color_bytes = image_data.depth / 8;
                    int total_bytes = image_data.width * image_data.height * color_bytes;

                    // Raw formats read all pixel bytes in one call and then apply the same
                    // per-pixel swap as the run-length path.
                    in.read(image_data.pixels, 0, total_bytes);

                    if (color_bytes >= 3)
                    {
                        int off = 0;

                        while (off < total_bytes)
                        {
                            image_data.pixels[off + 0] ^= image_data.pixels[off + 2];
                            image_data.pixels[off + 2] ^= image_data.pixels[off + 0];
                            image_data.pixels[off + 0] ^= image_data.pixels[off + 2];

                            off += color_bytes;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                in.close();
                return image_data;
            }
        }
        else
        {
            in.close();
            return image_data;
        }

        in.close();

        // flip if needed
        if (image_data.flip != 0)
        {
            // flip image data
            int stride = image_data.width * (image_data.depth / 8);
            byte[] flip_data = new byte[stride];

            // Swaps row n with its mirror row. For height 5, rows 0 and 4 and rows 1 and 3 are
            // exchanged, and the middle row 2 stays put.
            for (int n = 0; n < image_data.height / 2; ++n)
            {
                System.arraycopy(image_data.pixels, n * stride, flip_data, 0, stride);
                System.arraycopy(image_data.pixels, (image_data.height - n - 1) * stride, image_data.pixels, n * stride, stride);
                System.arraycopy(flip_data, 0, image_data.pixels, (image_data.height - n - 1) * stride, stride);
            }

            // Clearing flip records that the rows have already been reordered.
            image_data.flip = 0;
        }

        return image_data;
    } // decode


    /**
     * Consumes, in order, the id length, one skipped byte, the format, nine skipped bytes, 16-bit
     * width and height, depth and a descriptor byte, 18 bytes in all, and then skips id-length
     * more bytes. This leaves the stream at the pixel data.
     */
    public static void readHeader(InputStream in, ImageHeader image_data) throws IOException
    {
        int id_length = in.read() & 0xff;
        in.read();

        image_data.format = (byte) in.read();

        in.read();
        in.read();
        in.read();
        in.read();
        in.read();
        in.read();
        in.read();
        in.read();
        in.read();

        // byte order is little endian
        image_data.width = in.read() & 0xff;
        // Low byte first. For example, bytes 0x20 then 0x03 give 0x20 | 0x300 = 800.
        image_data.width |= (in.read() & 0xff) << 8;

        // byte order is little endian
        image_data.height = in.read() & 0xff;
        image_data.height |= (in.read() & 0xff) << 8;

        // bits per pixel
        image_data.depth = in.read() & 0xff;

        int descriptor = in.read();
        image_data.flip = 0;

        // Only bit value 32 of the descriptor is used; all other descriptor bits are ignored.
        if ((descriptor & 32) != 0)
        {
            image_data.flip = 1;
        }

        for (int i = 0; i < id_length; ++i)
        {
            in.read();
        }
    }
}
