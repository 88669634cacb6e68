/*
 * Pairs the Oracle Java client with OracleXmlClientMapperGenerator, so its XML mapper carries the
 * Oracle elements.
 */
package mbg.plugin.generator;

import org.mybatis.generator.codegen.AbstractXmlGenerator;

public class OracleJavaClientMapperGenerator extends JavaClientMapperGenerator {

    @Override
    public AbstractXmlGenerator getMatchedXMLGenerator() {
        return new OracleXmlClientMapperGenerator();
    }

}
