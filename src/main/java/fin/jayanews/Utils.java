/*
 * Static helpers: a stream copier and a connectivity check used by the news screens.
 */
package fin.jayanews;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils
{
    /**
     * Copies until end of stream in 1024-byte chunks, writing only the bytes each read returned;
     * for example, 2500 bytes arrive as 1024, 1024 and 452. Neither stream is closed or flushed.
     */
    public static void CopyStream(InputStream is, OutputStream os) throws IOException
    {
        final int buffer_size=1024;
        byte[] bytes=new byte[buffer_size];
        for(;;)
        {
            int count=is.read(bytes, 0, buffer_size);
            if(count==-1)
                break;
            os.write(bytes, 0, count);
        }
    }
    /**
     * Returns true when the mobile network, or failing that Wi-Fi, reports CONNECTED. Other
     * network types count as unavailable, and any exception gives false.
     */
    public static boolean internetIsAvailable(Context mContext) {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if( netInfo != null && netInfo.getState()==NetworkInfo.State.CONNECTED )
                    status= true;
            }
        } catch(Exception e) {
            e.printStackTrace();
            return false;
        }
        return status;
    }
}
