package com.symera.extraclass;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class will download a file using {@link HttpURLConnection} and write it to the given local file
 */
public class FileDownloader
{
    //setting a constant size for downloaded chunks of data
    private static final int MEGABYTE = 1024 * 1024;

    /**
     * @param fileURL   the URL of the file to be downloaded
     * @param outputFile the local file that is to be saved in the device
     * @return true when the whole file was written; on an error the partial file is deleted
     */
    public static boolean downloadFile(String fileURL, File outputFile)
    {
        HttpURLConnection urlConnection = null;
        try
        {
            //setting determine the URL
            URL url = new URL(fileURL);
            //making a HTTP URLConnection
            urlConnection = (HttpURLConnection) url.openConnection();
            //establishing the connection
            urlConnection.connect();
            //taking the InputStream of the URLConneciton
            //creating FileOutputStream to write something in a file
            try (InputStream inputStream = urlConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                //creating buffer to collect the data
                byte[] buffer = new byte[MEGABYTE];
                //used to store how many bytes were read
                int bufferLength;
                //now, read data from InputStream and write into file until no more data is read
                while((bufferLength = inputStream.read(buffer))>0)
                {
                    // Only the bytes actually read are written, since the last chunk is usually
                    // shorter than the buffer.
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            }
            return true;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        outputFile.delete();
        return false;
    }
}
