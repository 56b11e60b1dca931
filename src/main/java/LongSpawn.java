/*
 * Runs an external command given as an argument array and returns its exit code as an Integer.
 * performQuery takes the "commandList" array from the input vector through retItem and launches
 * it, through cmd.exe /c on the Windows NT platform group and directly elsewhere. It then discards
 * stderr on a daemon thread, reads stdout to its end on the calling thread, and waits for the
 * process. Launch, read or wait failures become OiilQueryException with a description from
 * OiQueryFileRes, and main runs its own arguments through the same path.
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
 * LongSpawn.java - Run an OS command.
 */
public class LongSpawn implements OiilQuery {
	/**
	 * When true, the arguments, each output line and a post-launch marker are echoed to both
	 * stdout and stderr; nothing here sets it.
	 */
	private boolean debug = false;

	public Object performQuery(Vector VinputParams) throws OiilQueryException {

		String errorName = "RuntimeException";
		String errorDesc = null;
		// A missing "commandList" entry gives null, which is rejected below before any process
		// starts.
		String commandList[] = (String[]) retItem(VinputParams, "commandList");
		if (commandList == null) {
			throw new OiilQueryException("InvalidInputException", OiQueryFileRes.getString("InvalidInputException_desc"));
		}

		Process p=null;
        try {
			int len = commandList.length;
			// -3 is the Windows NT platform group
			boolean isNT = OiixPlatform.isPlatInGroup(-3, OiixPlatform.getCurrentPlatform());
			if(debug) {
				for(int i=0; i<len;i++) {
	   		    	System.out.println("Command arg ["+i+"] = "+commandList[i]);
	   		    	System.err.println("Command arg ["+i+"] = "+commandList[i]);
				}
			}

			if(isNT) {
				// Two extra slots hold the shell prefix, so {"dir","C:\\"} becomes
				// {"cmd.exe","/c","dir","C:\\"}.
				String theCommands[] = new String[len+2];
				theCommands[0] = "cmd.exe";
				theCommands[1] = "/c";
				for(int i=0; i<len;i++) {
					theCommands[i+2]=commandList[i];
				}
				p=Runtime.getRuntime().exec(theCommands);
			} else {
			    p=Runtime.getRuntime().exec(commandList);
			}

			if(debug) {
				System.out.println("After exec command");
				System.err.println("After exec command");
			}

			// Drain the error stream too, so the command can't block on a full pipe
			InputStream stdError = p.getErrorStream();
			Thread drain = new Thread(() -> { try { stdError.transferTo(OutputStream.nullOutputStream()); } catch (IOException e) { } });
			// The thread is a daemon, so a reader still blocked on stderr does not keep the JVM
			// alive.
			drain.setDaemon(true);
			drain.start();

			String line = null;
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
		    // Just reading the output, to flush buffers
			while ((line = stdInput.readLine()) != null) {
				if(debug) {
	   		    	System.out.println("line -- " + line);
	   		    	System.err.println("line -- " + line);
				}
			}
        }
        catch( IOException e ) {
            System.out.println("Ex1: " + e);
		    errorName = "RuntimeException";
		    errorDesc = OiQueryFileRes.getString("RuntimeException_desc");
		    throw new OiilQueryException(errorName, errorDesc);
        }

    	int val = -1;
    	try {
    		// This runs only after stdout has ended; an interruption is caught below and reported
    		// like an I/O failure.
    		val = p.waitFor();
    	}
    	catch (Exception e) {
    		System.out.println("Ex2: "+e);
		    errorName = "RuntimeException";
		    errorDesc = OiQueryFileRes.getString("RuntimeException_desc");
		    throw new OiilQueryException(errorName, errorDesc);
    	}

	System.out.println("Val: " + val);
    	return Integer.valueOf(val);
    	
    }

        /**
         * Finds the element named param and returns its payload, or null when the lookup reports
         * -1.
         */
        Object retItem(Vector inputParams, String param) {

           int index = OiixVectorOps.vectIndexOf(inputParams, param);
 
           if (index == -1) {
               return null;
           }
           OiilActionInputElement input = 
                (OiilActionInputElement) inputParams.elementAt(index);
           return input.getObject();
        }

        public static void main(String[] args) {

	    // Construct data to pass to action
	    LongSpawn query = new LongSpawn();
	    Vector V;
	    V = new Vector();

	    for(int i=0; i<args.length; i++) { System.out.println("arg ["+i+"] = "+args[i]);};
	    V.addElement(new OiilActionInputElement("commandList", args));

	    try {
	    	System.out.println("Return Values: " + query.performQuery(V));
	    } catch (Exception e) { System.out.println(e.getMessage());}
    }
}
