package mbg.plugin.generator;

import mbg.plugin.generator.xml.QueryConditionClauseElementGenerator;
import mbg.plugin.generator.xml.SelectAllElementGenerator;
import mbg.plugin.generator.xml.SelectCountElementGenerator;

import org.mybatis.generator.api.dom.xml.XmlElement;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.XMLMapperGenerator;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.elements.AbstractXmlElementGenerator;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.elements.BaseColumnListElementGenerator;
import org.mybatis.generator.codegen.mybatis3.xmlmapper.elements.ResultMapWithBLOBsElementGenerator;

public class XmlClientMapperGenerator extends XMLMapperGenerator {

    @Override
    protected XmlElement getSqlMapElement() {
        XmlElement root = super.getSqlMapElement();
        SelectAllElementGenerator selectAllElementGenerator = new SelectAllElementGenerator();
        SelectCountElementGenerator selectCountElementGenerator = new SelectCountElementGenerator();
        QueryConditionClauseElementGenerator queryConditionClauseElementGenerator = new QueryConditionClauseElementGenerator();

        initializeAndExecuteGenerator(selectAllElementGenerator, root);
        initializeAndExecuteGenerator(selectCountElementGenerator, root);
        initializeAndExecuteGenerator(queryConditionClauseElementGenerator, root);
        return root;
    }

    @Override
    protected void addResultMapWithBLOBsElement(XmlElement parentElement) {
        if (introspectedTable.getRules().generateResultMapWithBLOBs()) {
            AbstractXmlElementGenerator elementGenerator;
            elementGenerator = new ResultMapWithBLOBsElementGenerator();
            initializeAndExecuteGenerator(elementGenerator, parentElement);
        }

        // the base column list is always needed, so add it here when the rules skip it
        if(!introspectedTable.getRules().generateBaseColumnList()){
            AbstractXmlElementGenerator elementGenerator;
            elementGenerator = new BaseColumnListElementGenerator();
            initializeAndExecuteGenerator(elementGenerator, parentElement);
        }

    }

}
