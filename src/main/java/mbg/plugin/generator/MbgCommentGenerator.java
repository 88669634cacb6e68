package mbg.plugin.generator;

import org.mybatis.generator.internal.DefaultCommentGenerator;

// MBG's comments, with the remarks the plugin turns on
public class MbgCommentGenerator extends DefaultCommentGenerator {

}
