/*
 * Writes mod messages to one SLF4J logger, filtered against a threshold read again on every call.
 * The threshold comes from the mod config once its spec is loaded, otherwise from the
 * extendeddispenser.debug system property, and falls back to INFO.
 */
package net.dramelor.extendeddispenser.util;

import net.minecraft.core.BlockPos;
import net.dramelor.extendeddispenser.Config;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 扩展发射器 - 模组专用日志工具
 * <p>
 * 提供基于配置文件的多级详细日志输出，便于调试生产环境或开发环境。
 */
public class ModLogger {
    private static final Logger LOGGER = LoggerFactory.getLogger("extendeddispenser");

    public enum DebugLevel {
        OFF(0), ERROR(1), WARN(2), INFO(3), PROCESS(4), TRACE(5);
        public final int value;

        DebugLevel(int value) {
            this.value = value;
        }
    }

    // 配置未加载时使用系统属性作为配置来源
    public static void log(DebugLevel level, String message) {
        // 默认日志级别，在配置加载前使用
        DebugLevel currentGlobalLevel = DebugLevel.INFO;
        // Any failure, such as an unknown property name making valueOf throw, is swallowed and
        // leaves the INFO default.
        try {
            if (Config.SPEC.isLoaded() && Config.LOG_LEVEL != null) {
                currentGlobalLevel = Config.LOG_LEVEL.get();
            } else {
                String sysProp = System.getProperty("extendeddispenser.debug", "INFO").toUpperCase();
                currentGlobalLevel = DebugLevel.valueOf(sysProp);
            }
        } catch (Exception ignored) {
        }

        if (currentGlobalLevel == DebugLevel.OFF) return;

        // 级别过滤
        if (level.value > currentGlobalLevel.value) return;

        // 输出
        switch (level) {
            case ERROR:
                LOGGER.error(message);
                break;
            case WARN:
                LOGGER.warn(message);
                break;
            case INFO:
                LOGGER.info(message);
                break;
            // PROCESS and TRACE have no SLF4J counterpart and are emitted at info.
            case PROCESS:
                LOGGER.info(message);
                break;
            case TRACE:
                LOGGER.info(message);
                break;
        }
    }

    /**
     * 格式化坐标日志
     */
    public static String posStr(BlockPos pos) {
        return pos.toShortString();
    }
}
