/*
 * Sets up MyBatis Generator for the MyBatis3 runtime and reshapes what it produces. setContext
 * installs the custom comment generator and XML formatter and stores the context. setProperties
 * reads that stored context, so it needs setContext to have run first; it picks a MySQL or Oracle
 * client generator and sets type and JDBC options. For each table, initialized turns off the
 * by-example statements, marks the key as identity and adds the query-model generator. Later
 * callbacks annotate the mapper and use Lombok in place of accessors.
 */
package mbg.plugin;

import java.util.List;
import java.util.Properties;

import mbg.plugin.generator.QueryModelGenerator;
import mbg.plugin.utils.BeanUtils;
import mbg.plugin.utils.MbgHelper;

import org.mybatis.generator.api.IntrospectedColumn;
import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.api.PluginAdapter;
import org.mybatis.generator.api.dom.java.FullyQualifiedJavaType;
import org.mybatis.generator.api.dom.java.Interface;
import org.mybatis.generator.api.dom.java.Method;
import org.mybatis.generator.api.dom.java.TopLevelClass;
import org.mybatis.generator.codegen.AbstractJavaGenerator;
import org.mybatis.generator.config.CommentGeneratorConfiguration;
import org.mybatis.generator.config.Context;
import org.mybatis.generator.config.GeneratedKey;
import org.mybatis.generator.config.JDBCConnectionConfiguration;
import org.mybatis.generator.config.JavaClientGeneratorConfiguration;
import org.mybatis.generator.config.JavaModelGeneratorConfiguration;
import org.mybatis.generator.config.JavaTypeResolverConfiguration;
import org.mybatis.generator.config.SqlMapGeneratorConfiguration;
import org.mybatis.generator.config.TableConfiguration;
import org.mybatis.generator.logging.Log;
import org.mybatis.generator.logging.LogFactory;

public class LegacyMbgPlugin extends PluginAdapter {

    private static final Log logger = LogFactory.getLog(LegacyMbgPlugin.class);

    /**
     * Property name and string values shared by the configurations set below.
     */
    public static final String PROPS_enableSubPackages = "enableSubPackages",
            TRUE = "true",
            FALSE = "false";

    @Override
    public void setContext(Context context) {
        // Replaces any comment generator named in the configuration with the plugin's own class,
        // passing it addRemarkComments as true.
        CommentGeneratorConfiguration commentCfg = new CommentGeneratorConfiguration();
        commentCfg.setConfigurationType("mbg.plugin.generator.MbgCommentGenerator");
        commentCfg.addProperty("addRemarkComments", TRUE);
        context.setCommentGeneratorConfiguration(commentCfg);
        // All mapper XML is then rendered through SqlmapXmlFormatter.
        context.addProperty("xmlFormatter", "mbg.plugin.render.SqlmapXmlFormatter");

        // Any other runtime aborts here, because the generators set below extend MyBatis3 classes.
        if(!"MyBatis3".equals(context.getTargetRuntime()))
            throw new RuntimeException("Current only support MyBatis3 targetRuntime!");

        this.context = context;
    }

    @Override
    public boolean validate(List<String> warnings) {
        return true;
    }

    @Override
    public void setProperties(Properties properties) {
        super.setProperties(properties);
        JavaClientGeneratorConfiguration jClientCfg = context.getJavaClientGeneratorConfiguration();
        jClientCfg.addProperty(PROPS_enableSubPackages, TRUE);
        // MySQL is tested first, so a URL containing both words picks MySQL. For example,
        // jdbc:oracle:thin:@host:1521:db picks the Oracle generator, and any other URL stops
        // generation.
        if(MbgHelper.isMysqlDB(context))
            jClientCfg.setConfigurationType("mbg.plugin.generator.MysqlJavaClientMapperGenerator");
        else if(MbgHelper.isOracleDB(context))
            jClientCfg.setConfigurationType("mbg.plugin.generator.OracleJavaClientMapperGenerator");
        else
            throw new RuntimeException("Currently only support MySql and Oracle DB");

        SqlMapGeneratorConfiguration sqlMapCfg = context.getSqlMapGeneratorConfiguration();
        sqlMapCfg.addProperty(PROPS_enableSubPackages, TRUE);

        JavaModelGeneratorConfiguration jModelCfg = context.getJavaModelGeneratorConfiguration();
        jModelCfg.addProperty(PROPS_enableSubPackages, TRUE);

        // A new resolver configuration replaces any from the config file: decimal columns are not
        // forced to BigDecimal, and date and time columns map to java.time types.
        JavaTypeResolverConfiguration jTypeResolverCfg = new JavaTypeResolverConfiguration();
        jTypeResolverCfg.addProperty("forceBigDecimals", FALSE);
        jTypeResolverCfg.addProperty("useJSR310Types", TRUE);
        context.setJavaTypeResolverConfiguration(jTypeResolverCfg);

        JDBCConnectionConfiguration jdbcCfg = context.getJdbcConnectionConfiguration();
        // Set for both MySQL and Oracle connections alike.
        jdbcCfg.addProperty("nullCatalogMeansCurrent", TRUE);
    }

    @Override
    public void initialized(IntrospectedTable introspectedTable) {
        // No select, delete, count or update by-example statements are produced for any table.
        TableConfiguration tableCfg = introspectedTable.getTableConfiguration();
        tableCfg.setSelectByExampleStatementEnabled(false);
        tableCfg.setDeleteByExampleStatementEnabled(false);
        tableCfg.setCountByExampleStatementEnabled(false);
        tableCfg.setUpdateByExampleStatementEnabled(false);


        // The key's declared isIdentity field is written through reflection; tables without a
        // generated key skip this.
        GeneratedKey generatedKey = introspectedTable.getGeneratedKey();
        if(generatedKey != null){
            BeanUtils.setDeclaredField(generatedKey, "isIdentity", true);
        }

        logger.debug("Add ModelQuery object");
        // The table's private javaGenerators list is read by reflection and the query-model
        // generator is appended, so that generator runs with the others for this table.
        @SuppressWarnings("unchecked")
        List<AbstractJavaGenerator> javaGenerators =
                (List<AbstractJavaGenerator>)BeanUtils.getDeclaredField(introspectedTable, "javaGenerators");
        javaGenerators.add(new QueryModelGenerator(context, introspectedTable));
        javaGenerators.forEach(generator -> logger.debug(generator.getClass().getName()));
    }


    @Override
    public boolean clientGenerated(Interface interfaze, IntrospectedTable introspectedTable) {
        // Returning true keeps each annotated client interface in the output.
        interfaze.addAnnotation("@Mapper");
        interfaze.addImportedType(new FullyQualifiedJavaType("org.apache.ibatis.annotations.Mapper"));
        return true;
    }

    @Override
    public boolean modelBaseRecordClassGenerated(TopLevelClass topLevelClass, IntrospectedTable introspectedTable) {
        topLevelClass.addAnnotation("@Getter");
        topLevelClass.addAnnotation("@Setter");
        topLevelClass.addImportedType("lombok.Getter");
        topLevelClass.addImportedType("lombok.Setter");
        return true;
    }

    @Override
    public boolean modelGetterMethodGenerated(Method method, TopLevelClass topLevelClass, IntrospectedColumn introspectedColumn, IntrospectedTable introspectedTable, ModelClassType modelClassType) {
        // False drops every generated getter, and Lombok's @Getter supplies it instead; the setter
        // callback below does the same.
        return false;
    }

    @Override
    public boolean modelSetterMethodGenerated(Method method, TopLevelClass topLevelClass, IntrospectedColumn introspectedColumn, IntrospectedTable introspectedTable, ModelClassType modelClassType) {
        return false;
    }
}
