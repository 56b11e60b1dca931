/*
 * Runs one command string and returns its exit code as an Integer. It takes the "command" entry
 * through retItem and launches it, through cmd.exe /c on the NT platform group and directly
 * elsewhere. It discards stderr on a daemon thread, reads stdout to its end, and then waits for
 * the process to exit.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixPlatform;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 *
 * Run an OS command.
 *
 */
public class Spawn implements OiilQuery 
{

	public Object performQuery(Vector VinputParams) throws OiilQueryException {
	// A missing "command" entry gives null and is rejected before anything runs.
	String command = (String) retItem(VinputParams, "command");
	if (command == null) {
		throw new OiilQueryException("InvalidInputException", OiQueryFileRes.getString("InvalidInputException_desc"));
	}

	Process p=null;
    try {
        // -3 is the Windows NT platform group
        boolean isNT = OiixPlatform.isPlatInGroup(-3, OiixPlatform.getCurrentPlatform());
		if(isNT) {
			// The whole string reaches the shell as one argument, so cmd.exe itself parses quoting
			// and operators such as &&.
			String theCommands[] = {"cmd.exe", "/c", command};
			p=Runtime.getRuntime().exec(theCommands);
		} else {
            	    // Without a shell, exec splits the string on whitespace only, so "ls -l /tmp"
            	    // runs ls with two arguments and any quotes or pipes are passed through
            	    // literally.
            	    p=Runtime.getRuntime().exec(command);
		}

    	// Drain the error stream too, so the command can't block on a full pipe
    	InputStream stdError = p.getErrorStream();
    	Thread drain = new Thread(() -> { try { stdError.transferTo(OutputStream.nullOutputStream()); } catch (IOException e) { } });
    	drain.setDaemon(true);
    	drain.start();

    	BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));

    	// Just reading the output, to flush buffers
    	String line = null;
    	// The loop body is empty; consuming stdout to its end stops the child from stalling on a
    	// full pipe before waitFor.
    	while ((line = stdInput.readLine()) != null) {
    	}
    }
    catch( IOException e ) {
      System.out.println("Ex1: " + e);
    	String errorName = "RuntimeException";
    	String errorDesc = OiQueryFileRes.getString("RuntimeException_desc");
    	throw new OiilQueryException(errorName, errorDesc);
    }

   		int val = -1;
   		try {
   			// The child's exit status becomes the query result.
   			val = p.waitFor();
		}
   		catch (Exception e) {
   			System.out.println("Ex2: "+e);
   			    	String errorName = "RuntimeException";
   			    	String errorDesc = OiQueryFileRes.getString("RuntimeException_desc");
   			    	throw new OiilQueryException(errorName, errorDesc);
   		}

    return Integer.valueOf(val);
    }

        Object retItem(Vector inputParams, String param) {

           int index = OiixVectorOps.vectIndexOf(inputParams, param);
           
           if (index == -1) { 
               return null;
           }
           OiilActionInputElement input = 
                (OiilActionInputElement) inputParams.elementAt(index);
           return input.getObject();
        }
}
