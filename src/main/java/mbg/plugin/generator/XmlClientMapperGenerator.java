/*
 * Builds mapper XML on MyBatis Generator's MyBatis3 XML generator. After the standard elements, it
 * appends select-all, count and query-condition clause elements, and the MySQL and Oracle
 * subclasses add more on top. It also adds the base column list from the result-map hook whenever
 * the table rules skip it, so the list is present either way.
 */
package mbg.plugin.generator;

import mbg.plugin.generator.xml.QueryConditionClauseElementGenerator;
import mbg.plugin.generator.xml.SelectAllElementGenerator;
import mbg.plugin.generator.xml.SelectCountElementGenerator;

import org.mybatis.generator.api.dom.xml.XmlElement;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.XMLMapperGenerator;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.elements.BaseColumnListElementGenerator;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.elements.ResultMapWithBLOBsElementGenerator;

public class XmlClientMapperGenerator extends XMLMapperGenerator {

    @Override
    protected XmlElement getSqlMapElement() {
        // super must run first, because it returns the root that these generators append to.
        XmlElement root = super.getSqlMapElement();
        initializeAndExecuteGenerator(new SelectAllElementGenerator(), root);
        initializeAndExecuteGenerator(new SelectCountElementGenerator(), root);
        initializeAndExecuteGenerator(new QueryConditionClauseElementGenerator(), root);
        return root;
    }

    @Override
    protected void addResultMapWithBLOBsElement(XmlElement parentElement) {
        // This override replaces the standard hook, so the BLOBs result map check is repeated here
        // to keep that element.
        if (introspectedTable.getRules().generateResultMapWithBLOBs()) {
            initializeAndExecuteGenerator(new ResultMapWithBLOBsElementGenerator(), parentElement);
        }

        // the base column list is always needed, so add it here when the rules skip it
        if(!introspectedTable.getRules().generateBaseColumnList()){
            // When the rules do allow the list, it is left to the standard step.
            initializeAndExecuteGenerator(new BaseColumnListElementGenerator(), parentElement);
        }

    }

}
