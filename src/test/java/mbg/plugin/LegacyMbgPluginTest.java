/*
 * Runs MBG end to end on example/generatorConfig.xml against in-memory H2 databases in MySQL or
 * Oracle mode, each seeded by an example script. The tests check the generated Java and XML as one
 * flattened string. generate also keeps the parsed context so tests can inspect the configuration
 * after the run. Refusals are checked through their exact exception messages.
 */
package mbg.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mbg.plugin.utils.MbgHelper;

import org.junit.jupiter.api.Test;
import org.mybatis.generator.api.GeneratedFile;
import org.mybatis.generator.api.MyBatisGenerator;
import org.mybatis.generator.api.dom.xml.XmlElement;
import org.mybatis.generator.config.Configuration;
import org.mybatis.generator.config.Context;
import org.mybatis.generator.config.xml.ConfigurationParser;
import org.mybatis.generator.internal.DefaultShellCallback;

class LegacyMbgPluginTest {

    /**
     * An in-memory H2 database in MySQL mode that runs the example script on connect; the Oracle
     * test swaps both the mode and the script name by text replacement.
     */
    private static final String MYSQL = "jdbc:h2:mem:;MODE=MySQL;INIT=RUNSCRIPT FROM 'example/mysql.sql'";
    private static final String QUERY = "select <include refid=\"Base_Column_List\" /> from USER_INFO"
            + " <include refid=\"Query_Condition_Clause\" />";
    /**
     * The foreach row values for the two inserted columns; ID is absent because it is an identity
     * column.
     */
    private static final String ROW = "#{item.userName,jdbcType=VARCHAR}, #{item.createdAt,jdbcType=TIMESTAMP}";

    private Context context;

    // MBG's run of the example config, without writing files: all texts, XML comments dropped, spaces joined
    private String generate(String url, Consumer<Context> change) throws Exception {
        // Both entries are handed to the parser so the config's property references can take this
        // driver and the given URL.
        Properties properties = new Properties();
        properties.setProperty("jdbc.driver", "org.h2.Driver");
        properties.setProperty("jdbc.url", url);
        Configuration config = new ConfigurationParser(properties, new ArrayList<>())
                .parseConfiguration(new File("example/generatorConfig.xml"));
        context = config.getContexts().get(0);
        // Runs after parsing and before generation, so a test can alter the context, such as its
        // target runtime.
        change.accept(context);
        MyBatisGenerator generator = new MyBatisGenerator(config, new DefaultShellCallback(true), new ArrayList<>());
        // The nulls mean no progress callback and no restriction on contexts or tables.
        generator.generate(null, null, null, false);
        // Comments are removed non-greedily, one at a time even across lines, and whitespace runs
        // collapse to one space, which lets expectations be written on one line.
        return Stream.concat(generator.getGeneratedJavaFiles().stream(), generator.getGeneratedXmlFiles().stream())
                .map(GeneratedFile::getFormattedContent).collect(Collectors.joining(" "))
                .replaceAll("(?s)<!--.*?-->", "").replaceAll("\\s+", " ");
    }

    private static void assertHas(String text, String... parts) {
        for (String part : parts) {
            assertTrue(text.contains(part), part + " in " + text);
        }
    }

    @Test
    void generatesForMysql() throws Exception {
        String texts = generate(MYSQL, c -> { });
        // Checks the parsed config kept by generate: an identity generated key, and sub-packages
        // enabled on the model generator.
        assertTrue(context.getTableConfigurations().get(0).getGeneratedKey().isIdentity());
        assertEquals("true", context.getJavaModelGeneratorConfiguration().getProperty("enableSubPackages"));
        // No getUserName means the accessors come only from Lombok, and no ByExample text means no
        // example methods or statements appear.
        assertFalse(texts.contains("getUserName") || texts.contains("ByExample"));
        assertHas(texts, "@Getter @Setter public class UserInfoQuery extends UserInfo { private Integer offset; private Integer limit; }",
                "import lombok.Getter;", "@Getter @Setter public class UserInfo {", "login name",
                "import org.apache.ibatis.annotations.Mapper; @Mapper public interface",
                "List<UserInfo> selectAll(UserInfoQuery query);", "long selectCount(UserInfoQuery query);",
                "List<UserInfo> selectPage(UserInfoQuery query);", "int batchInsert(List<UserInfo> records);",
                "<select id=\"selectAll\" parameterType=\"com.example.model.UserInfoQuery\" resultMap=\"BaseResultMap\"> "
                        + QUERY + " </select> <select id=\"selectCount\"",
                "resultType=\"java.lang.Long\"> select count(*) from USER_INFO <include refid=\"Query_Condition_Clause\" />",
                "<sql id=\"Query_Condition_Clause\"> <where> <if test=\"id != null\"> and ID = #{id,jdbcType=BIGINT} </if>",
                "<select id=\"selectPage\"", QUERY + " limit #{offset}, #{limit} </select>",
                "insert into USER_INFO (USER_NAME, CREATED_AT) values <foreach collection=\"list\" item=\"item\" separator=\",\"> ("
                        + ROW + ") </foreach>");
    }

    @Test
    void generatesForOracle() throws Exception {
        assertHas(generate(MYSQL.replace("MySQL", "Oracle").replace("mysql", "oracle"), c -> { }),
                "select * from (select t.*, rownum rn from ( " + QUERY
                        + " ) t where rownum &lt;= #{offset} + #{limit}) where rn &gt; #{offset} </select>",
                "(USER_NAME, CREATED_AT) <foreach collection=\"list\" item=\"item\" separator=\"union all\"> select "
                        + ROW + " from dual </foreach>");
    }

    @Test
    void refusesOtherRuntimesAndDatabases() {
        // A runtime other than MyBatis3, and an H2 URL with no compatibility mode, each fail with
        // these exact messages.
        assertEquals("Current only support MyBatis3 targetRuntime!", assertThrows(RuntimeException.class,
                () -> generate(MYSQL, c -> c.setTargetRuntime("MyBatis3DynamicSql"))).getMessage());
        assertEquals("Currently only support MySql and Oracle DB",
                assertThrows(RuntimeException.class, () -> generate("jdbc:h2:mem:", c -> { })).getMessage());
    }

    @Test
    void helpersAddThenReplaceAnAttribute() {
        XmlElement element = new XmlElement("select");
        MbgHelper.setAttribute(element, "id", "selectAll");
        // Setting the same attribute twice replaces the value instead of adding a second id
        // attribute.
        MbgHelper.setAttribute(element, "id", "selectPage");
        assertEquals(1, element.getAttributes().size());
        assertEquals("selectPage", MbgHelper.getAttribute(element, "id").getValue());
    }
}
