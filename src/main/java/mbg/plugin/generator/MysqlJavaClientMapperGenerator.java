/*
 * Pairs the MySQL Java client with MysqlXmlClientMapperGenerator, so its XML mapper carries the
 * MySQL elements.
 */
package mbg.plugin.generator;

import org.mybatis.generator.codegen.AbstractXmlGenerator;

public class MysqlJavaClientMapperGenerator extends JavaClientMapperGenerator {

    @Override
    public AbstractXmlGenerator getMatchedXMLGenerator() {
        return new MysqlXmlClientMapperGenerator();
    }

}
