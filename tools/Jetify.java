/*
 * Runs Jetifier, with its default mapping config, over each entry listed directly inside the
 * folder args[0], writing each result under the same name into args[1], which is created first.
 * Every input/output pair is gathered into one set, so a single processor handles them all in one
 * transform call.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites the support-library-era libraries in args[0] to AndroidX, into args[1]. */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        new File(args[1]).mkdirs();
        for (File from : new File(args[0]).listFiles()) {
            files.add(new FileMapping(from, new File(args[1], from.getName())));
        }
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(files, true, false);
    }
}
