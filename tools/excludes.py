#!/usr/bin/env python3
"""Edits build-excludes.txt under a lock (several people mend parts side by side).
  tools/excludes.py remove <file-of-paths>      take these sources off the list (they compile now)
  tools/excludes.py reason <path> <reason...>   set why a source stays out of the build
  tools/excludes.py add <path> <reason...>      put a source (back) on the list
"""
import fcntl, sys, os
LIST = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'build-excludes.txt')
def key(line): return line.split('#', 1)[0].strip()
with open(LIST + '.lock', 'w') as lock:
    fcntl.flock(lock, fcntl.LOCK_EX)
    lines = open(LIST).read().splitlines()
    cmd = sys.argv[1]
    if cmd == 'remove':
        drop = {l.split('#', 1)[0].strip() for l in open(sys.argv[2]) if l.split('#', 1)[0].strip()}
        out = [l for l in lines if l.startswith('#') or key(l) not in drop]
        print(f'removed {len(lines) - len(out)} lines')
        # new (uncommitted) files that are ready join everyone's build through build-new.txt
        import subprocess
        root = os.path.dirname(LIST)
        new = set(subprocess.run(['git', 'ls-files', '--others', '--exclude-standard'], cwd=root,
                                 capture_output=True, text=True).stdout.split())
        NEW = os.path.join(root, 'build-new.txt')
        have = set(open(NEW).read().split()) if os.path.exists(NEW) else set()
        add = sorted((drop & new) - have)
        if add:
            with open(NEW, 'a') as f: f.write(''.join(p + '\n' for p in add))
            print(f'{len(add)} new files marked ready')
    elif cmd in ('reason', 'add'):
        path, reason = sys.argv[2], ' '.join(sys.argv[3:])
        out = [l for l in lines if key(l) != path]
        out.append(f'{path}  # {reason}')
        out = [out[0]] + sorted(out[1:]) if out and out[0].startswith('#') else sorted(out)
    else:
        sys.exit(__doc__)
    tmp = LIST + '.tmp'
    open(tmp, 'w').write('\n'.join(out) + '\n')
    os.replace(tmp, LIST)
