/*
 * Serves MediaDataSource reads from a SeekableInput. It tracks the input's current offset so it
 * can seek only when a request starts somewhere else.
 */
package app.media.io;

import android.media.MediaDataSource;

import java.io.IOException;

public final class InputMediaDataSource extends MediaDataSource
{
    public final SeekableInput input;
    /**
     * Offset the input is at. -1 means unknown, which forces a seek on the next read.
     */
    public long position;
    
    public InputMediaDataSource(final SeekableInput in)
    {
        input = in;
    }
    
    @Override
    public int readAt(long position, byte[] buffer, int offset, int size)
    {
        if (size==0)
            return 0;
        
        if (position<0)
            return -1;
        
        try {
            if (this.position!=position) {
		// At 100 with 50 bytes available, a request at 150 returns -1 as end of data.
		boolean noBytesFinal = this.position>=0 && position>=this.position + input.stream.available();
	        if (noBytesFinal)
	            return -1;
	        input.seek(position);
	        this.position = position;
	    }
            // Clamped to available(): asking for 4096 with 1000 available reads at most 1000.
            int bytesRead = input.read(buffer, offset, size>input.stream.available() ? input.stream.available() : size);
            if (bytesRead>=0) {
	    	this.position += bytesRead;
	        return bytesRead;
	    }
        }
        catch (IOException e)
        {
            this.position = -1;
            return -1;
        }
        this.position = -1;
        return -1;
    }

    @Override
    public long getSize() {
	// -1 tells MediaDataSource that the size is unknown.
	return -1;
    }

    @Override
    public void close()
    {
    }
}
